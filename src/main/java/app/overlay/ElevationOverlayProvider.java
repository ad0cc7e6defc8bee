/*
 * Reads the theme's elevation-overlay switch, overlay, accent and surface colours, and the display
 * density from a Context once, at construction, and keeps them in final fields.
 */
package app.overlay;

import android.content.Context;

import com.fenvilor.bluetooth.finder.pair.device.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayProvider {
    /**
     * Math.round of 5.1000000000000005 gives 5, so this constant is 5.
     */
    public static final int ELEVATION_DP = (int) Math.round(5.1000000000000005d);
    public final int accentColor;

    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        // When the theme lacks an attribute, the defaults apply: false here and 0 for each colour,
        // which is fully transparent.
        boolean enabledValue = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColorValue = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColorValue = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColorValue = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Density is the dp-to-pixel scale, for example 2.0 on a screen where 1dp is 2px.
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = enabledValue;
        this.overlayColor = overlayColorValue;
        this.accentColor = accentColorValue;
        this.surfaceColor = surfaceColorValue;
        this.density = displayDensity;
    }


}
