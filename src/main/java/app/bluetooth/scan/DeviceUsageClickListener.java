/*
 * Click handler that fills a usage panel on the device info detail screen from values captured at
 * construction. Each click gives the primary text view its colour and the background drawable, and
 * gives the secondary view its colour on a transparent background. It then writes three byte
 * counts as formatted sizes, a percentage label, and the progress bar position. Because every
 * value is stored up front, repeated clicks replay the same snapshot rather than recomputing it.
 * The kind value selects between two branches that perform the same steps.
 */
package app.bluetooth.scan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.activities.DeviceInfoDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceUsageClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; both branches apply the same updates.
     */
    public final int kind;

    public final TextView primaryView;

    public final int primaryColor;

    public final TextView secondaryView;

    public final int secondaryColor;

    /**
     * Applied to primaryView on each click; the same Drawable instance is reused every time.
     */
    public final Drawable background;

    /**
     * Used as the Context for resolving the transparent colour and the "used" string, and checked
     * for null at each click.
     */
    public final DeviceInfoDetailActivity activity;

    public final TextView firstValueView;

    /**
     * Raw byte counts, formatted by DeviceInfoDetailActivity.formatSize only when clicked.
     */
    public final long firstBytes;

    public final TextView secondValueView;

    public final long secondBytes;

    public final TextView thirdValueView;

    public final long thirdBytes;

    public final TextView percentView;

    /**
     * Shown both as label text and as the progress value; ProgressBar clamps the value to its own
     * min and max range.
     */
    public final int percent;

    public final ProgressBar progressBar;

    public DeviceUsageClickListener(TextView primaryView, int primaryColor, TextView secondaryView, int secondaryColor, Drawable background, DeviceInfoDetailActivity activity, TextView firstValueView, long firstBytes, TextView secondValueView, long secondBytes, TextView thirdValueView, long thirdBytes, TextView percentView, int percent, ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.primaryView = primaryView;
        this.primaryColor = primaryColor;
        this.secondaryView = secondaryView;
        this.secondaryColor = secondaryColor;
        this.background = background;
        this.activity = activity;
        this.firstValueView = firstValueView;
        this.firstBytes = firstBytes;
        this.secondValueView = secondValueView;
        this.secondBytes = secondBytes;
        this.thirdValueView = thirdValueView;
        this.thirdBytes = thirdBytes;
        this.percentView = percentView;
        this.percent = percent;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View view) {
        ProgressBar progressBar = this.progressBar;
        TextView percentView = this.percentView;
        int percent = this.percent;
        TextView thirdValueView = this.thirdValueView;
        long thirdBytes = this.thirdBytes;
        TextView secondValueView = this.secondValueView;
        long secondBytes = this.secondBytes;
        TextView firstValueView = this.firstValueView;
        long firstBytes = this.firstBytes;
        Drawable background = this.background;
        int secondaryColor = this.secondaryColor;
        TextView secondaryView = this.secondaryView;
        int primaryColor = this.primaryColor;
        TextView primaryView = this.primaryView;
        Context context = this.activity;
        switch (kind) {
            case 0: {
                // A null activity throws here, before any view changes, so the panel is never left
                // half-updated.
                Intrinsics.checkNotNullParameter(context, "this$0");
                primaryView.setTextColor(primaryColor);
                secondaryView.setTextColor(secondaryColor);
                primaryView.setBackground(background);
                // The platform transparent colour is resolved against the activity, so the
                // secondary view shows no highlight behind its text.
                secondaryView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent));
                firstValueView.setText(DeviceInfoDetailActivity.formatSize(firstBytes));
                secondValueView.setText(DeviceInfoDetailActivity.formatSize(secondBytes));
                thirdValueView.setText(DeviceInfoDetailActivity.formatSize(thirdBytes));
                // For example, percent 42 produces "42%", a newline, then the localised "used"
                // string.
                percentView.setText(percent + "%\n" + context.getString(R.string.used));
                progressBar.setProgress(percent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "this$0");
                primaryView.setTextColor(primaryColor);
                secondaryView.setTextColor(secondaryColor);
                primaryView.setBackground(background);
                secondaryView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent));
                firstValueView.setText(DeviceInfoDetailActivity.formatSize(firstBytes));
                secondValueView.setText(DeviceInfoDetailActivity.formatSize(secondBytes));
                thirdValueView.setText(DeviceInfoDetailActivity.formatSize(thirdBytes));
                percentView.setText(percent + "%\n" + context.getString(R.string.used));
                progressBar.setProgress(percent);
                return;
            }
        }
    }
}
