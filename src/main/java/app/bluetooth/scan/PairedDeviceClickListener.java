/*
 * Click handler for the paired-device screen, where one class serves two views told apart by
 * option. The activity is used through its BasePreferenceActivity type, because option 0 needs
 * only the shared backCallback.
 */
package app.bluetooth.scan;

import android.view.View;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltPairedDeviceActivity;

import app.ads.InterstitialManager;
import app.listeners.ShowResultHandler;
import kotlin.jvm.internal.Intrinsics;

public final class PairedDeviceClickListener implements View.OnClickListener {
    public final BltPairedDeviceActivity activity;
    public final int option;

    public PairedDeviceClickListener(BltPairedDeviceActivity bltPairedDeviceActivity, int option) {
        this.option = option;
        this.activity = bltPairedDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        BasePreferenceActivity activity = this.activity;
        // 0 goes back at once through the back callback; other values show an interstitial first
        // and continue in the handler.
        switch (option) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Calling handleOnBackPressed directly runs the same callback that the system back
                // action reaches through the dispatcher registered in onCreate.
                activity.backCallback.handleOnBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The handler, built with 1, receives the result of the interstitial flow.
                InterstitialManager.getInstance().showIfNeeded(activity, new ShowResultHandler(activity, 1), true);
                return;
        }
    }
}
