package app.bluetooth.scan;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltSingleDeviceScanActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves as both the refresh dialog callback and the ad result callback for the single-device
 * screen.
 */
public final class BltSingleDeviceCallbacks implements app.dialog.DialogCallback, app.ads.ShowResultCallback {

    /**
     * The {@link BltSingleDeviceScanActivity} instance.
     */
    public final BltSingleDeviceScanActivity activity;

    public BltSingleDeviceCallbacks(final BltSingleDeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        final BltSingleDeviceScanActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Re-arms the countdown to the premium offer before the scan restarts.
        activity.setAdPending(true);
        activity.restartScan();
    }

    /**
     * Resets the ad counter when the interstitial was shown, then finishes the activity.
     */
    @Override
    public final void onResult(final boolean result) {
        final BltSingleDeviceScanActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        if (result) {
            activity.getPrefHelper();
            // The ad counter is reset only after an ad is shown; the activity finishes either way.
            app.prefs.AdState.setCount(0);
        }
        activity.finish();
    }
}
