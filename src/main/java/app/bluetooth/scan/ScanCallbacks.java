/*
 * Callbacks that connect the scan activity's scanning to interstitial ads. onConfirm, whatever the
 * kind, pauses scanning and shows an ad with a kind 2 instance as the result handler. onResult
 * resets the ad counter when success is true and restarts scanning. Kind 0 also sets pendingAd,
 * which the Bluetooth receiver checks on each new device before starting a countdown.
 */
package app.bluetooth.scan;

import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceScanActivity;

import app.ads.InterstitialManager;
import app.ads.ShowResultCallback;

import app.dialog.DialogCallback;

import app.prefs.AdState;

import kotlin.jvm.internal.Intrinsics;

public final class ScanCallbacks implements ShowResultCallback, DialogCallback {

    public final int kind;

    public final FindMyBltDeviceScanActivity activity;

    public ScanCallbacks(FindMyBltDeviceScanActivity findMyBltDeviceScanActivity, int kind) {
        this.kind = kind;
        this.activity = findMyBltDeviceScanActivity;
    }

    @Override
    public final void onConfirm() {
        FindMyBltDeviceScanActivity findMyBltDeviceScanActivity = this.activity;
        Intrinsics.checkNotNullParameter(findMyBltDeviceScanActivity, "this$0");
        // Scanning is paused before the ad is requested. The new kind 2 instance falls into
        // onResult's default branch, so that path never sets pendingAd.
        findMyBltDeviceScanActivity.pauseScanning();
        InterstitialManager.getInstance().showIfNeeded(findMyBltDeviceScanActivity, new ScanCallbacks(findMyBltDeviceScanActivity, 2), true);
    }

    @Override
    public final void onResult(boolean success) {
        FindMyBltDeviceScanActivity findMyBltDeviceScanActivity = this.activity;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(findMyBltDeviceScanActivity, "this$0");
                if (success) {
                    findMyBltDeviceScanActivity.getPrefHelper();
                    // The counter is reset only on success; otherwise it keeps its value, and
                    // AdState.isCounterReached reads that value later.
                    AdState.setCount(0);
                }
                // Set before startScanning, so devices found right after the restart already see
                // the flag.
                findMyBltDeviceScanActivity.pendingAd = true;
                findMyBltDeviceScanActivity.startScanning();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(findMyBltDeviceScanActivity, "this$0");
                if (success) {
                    findMyBltDeviceScanActivity.getPrefHelper();
                    AdState.setCount(0);
                }
                findMyBltDeviceScanActivity.startScanning();
                return;
            }
        }
    }
}
