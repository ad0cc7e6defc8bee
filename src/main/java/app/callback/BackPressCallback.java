package app.callback;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.ads.InterstitialManager;
import app.bluetooth.scan.BltSingleDeviceCallbacks;
import app.bluetooth.scan.BltScanDeviceCallbacks;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltScanDeviceActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.BltSingleDeviceScanActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.MainActivity;

/**
 * The app's back-press callbacks, one kind per screen. The two scan screens (kinds 2 and 3)
 * leave through the interstitial, whose result callback closes them; the main screen (kind 5)
 * asks through its exit dialog; the others (kind 1 for every BasePreferenceActivity, 4 for the
 * find-my-device detail, 6 for onboarding) close at once.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressCallback(Object target, int kind) {
        // Enabled from the start, so this callback takes back presses as soon as it is registered.
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                // target must be the activity that matches kind, or the cast throws
                // ClassCastException.
                BltScanDeviceActivity activity = (BltScanDeviceActivity) target;
                InterstitialManager.getInstance().showIfNeeded(activity, new BltScanDeviceCallbacks(activity, 0), true);
                // Returning without finish keeps the screen open until the interstitial's callback
                // runs.
                return;
            }
            case 3: {
                BltSingleDeviceScanActivity activity = (BltSingleDeviceScanActivity) target;
                InterstitialManager.getInstance().showIfNeeded(activity, new BltSingleDeviceCallbacks(activity), true);
                return;
            }
            case 5:
                ((MainActivity) target).showExitDialog();
                return;
            // Every unlisted kind ends here and needs target to be an Activity.
            default:
                ((Activity) target).finish();
        }
    }
}
