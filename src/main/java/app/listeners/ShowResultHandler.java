package app.listeners;

import android.content.Intent;

import app.ads.ShowResultCallback;
import app.bluetooth.scan.BasePreferenceActivity;
import app.prefs.AdState;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltScanDeviceActivity;

/**
 * After the interstitial for the paired list's scan button, opens the scan screen. Kind 1 is the
 * only kind in use.
 */
public final class ShowResultHandler implements ShowResultCallback {
    public final BasePreferenceActivity activity;

    public ShowResultHandler(BasePreferenceActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean isShowed) {
        // A shown ad starts the count of user actions towards the next one afresh.
        if (isShowed) {
            AdState.setCount(0);
        }
        // The scan screen opens whether or not the ad was shown; only the counter reset depends on
        // it.
        activity.startActivity(new Intent(activity, BltScanDeviceActivity.class));
    }
}
