/*
 * Checks that ElevationOverlayProvider reads its enabled flag, overlay colour and surface colour
 * from the theme of the context it is given. The MaterialComponents dark theme turns overlays on,
 * with a white overlay over a #121212 surface. The Light theme turns them off and has a white
 * surface.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import com.fenvilor.bluetooth.finder.pair.device.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ElevationOverlayProviderTest {
    @Test
    public void readsTheOverlaySettingsOfTheTheme() {
        Application app = RuntimeEnvironment.getApplication();
        ElevationOverlayProvider dark = new ElevationOverlayProvider(
                new ContextThemeWrapper(app, R.style.Theme_MaterialComponents));
        assertTrue(dark.enabled);
        assertEquals(Color.WHITE, dark.overlayColor);
        assertEquals(Color.parseColor("#121212"), dark.surfaceColor);

        ElevationOverlayProvider light = new ElevationOverlayProvider(
                new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light));
        assertFalse(light.enabled);
        assertEquals(Color.WHITE, light.surfaceColor);
    }
}
