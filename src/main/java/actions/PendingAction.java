package actions;

import android.content.Intent;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltSingleDeviceScanActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.ManualConnectActivity;

import app.ads.ShowResultCallback;
import app.prefs.AdState;

/**
 * Resumes the manual search after the interstitial (kind 3, the only one in use): opens the scan
 * for the chosen kind of device.
 */
public final class PendingAction implements ShowResultCallback {
    public final ManualConnectActivity activity;

    /**
     * The type is read from the activity when the ad step ends, not when this object is built, so
     * the scan gets the latest selection.
     */
    public PendingAction(ManualConnectActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean adShown) {
        // A shown ad clears the counter to 0; the scan opens either way.
        if (adShown) {
            activity.getPrefHelper();
            AdState.setCount(0);
        }
        Intent intent = new Intent(activity, BltSingleDeviceScanActivity.class);
        intent.putExtra("deviceType", activity.selectedDeviceType);
        activity.startActivity(intent);
    }
}
