/*
 * Routes the scan screen's dialog confirm and interstitial results to navigation on
 * BltScanDeviceActivity. A confirm starts the interstitial flow with a fresh instance whose option
 * is 2, so the result of that flow arrives in onResult's case 2 and restarts the scan. Every
 * onResult branch first resets the AdState count to 0 when an ad was shown, then acts on option.
 */
package app.bluetooth.scan;

import android.content.Intent;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltScanDeviceActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.ManualConnectActivity;

import app.ads.InterstitialManager;
import app.ads.ShowResultCallback;
import app.dialog.DialogCallback;
import app.prefs.AdState;
import kotlin.jvm.internal.Intrinsics;

public final class BltScanDeviceCallbacks implements DialogCallback, ShowResultCallback {
    public final BltScanDeviceActivity activity;
    // 1: open manual connect, 2: continue after the dialog, otherwise: close the screen
    public final int option;

    public BltScanDeviceCallbacks(BltScanDeviceActivity bltScanDeviceActivity, int option) {
        this.option = option;
        this.activity = bltScanDeviceActivity;
    }

    @Override
    public final void onConfirm() {
        BltScanDeviceActivity bltScanDeviceActivity = this.activity;
        Intrinsics.checkNotNullParameter(bltScanDeviceActivity, "this$0");
        // this.option is ignored here: the new instance always carries option 2, whatever option
        // this one had.
        InterstitialManager.getInstance().showIfNeeded(bltScanDeviceActivity, new BltScanDeviceCallbacks(bltScanDeviceActivity, 2), true);
    }

    @Override
    public final void onResult(boolean adShown) {
        BltScanDeviceActivity bltScanDeviceActivity = this.activity;
        switch (option) {
            case 1:
                Intrinsics.checkNotNullParameter(bltScanDeviceActivity, "this$0");
                if (adShown) {
                    // getPrefHelper is called only for its check: it throws if the activity's
                    // onCreate has not set prefHelper, so the static setCount never runs before
                    // that.
                    bltScanDeviceActivity.getPrefHelper();
                    AdState.setCount(0);
                }
                bltScanDeviceActivity.startActivity(new Intent(bltScanDeviceActivity, ManualConnectActivity.class));
                // Finishing after the start takes the scan screen off the back stack, so back from
                // manual connect does not return to it.
                bltScanDeviceActivity.finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(bltScanDeviceActivity, "this$0");
                if (adShown) {
                    bltScanDeviceActivity.getPrefHelper();
                    AdState.setCount(0);
                }
                bltScanDeviceActivity.restartScan();
                return;
            default:
                Intrinsics.checkNotNullParameter(bltScanDeviceActivity, "this$0");
                if (adShown) {
                    bltScanDeviceActivity.getPrefHelper();
                    AdState.setCount(0);
                }
                // Any option other than 1 or 2 ends here; for example, option 0 just closes the
                // screen after the optional count reset.
                bltScanDeviceActivity.finish();
                return;
        }
    }
}
