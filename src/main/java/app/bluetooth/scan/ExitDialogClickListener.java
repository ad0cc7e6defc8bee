/*
 * Handles clicks in the main activity's exit dialog, with the action number choosing the effect. 0
 * closes the dialog and finishes the activity, 1 only closes the dialog, and 2 closes it, logs an
 * event and opens app rating. 3 and every other value log an event and open a feature screen by
 * key without closing the dialog.
 */
package app.bluetooth.scan;

import android.app.Dialog;
import android.view.View;

import helpers.AnalyticsHelper;

import com.fenvilor.bluetooth.finder.pair.device.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Dialog dialog = mainActivity.dialog;
                // The dialog field may be null, so dismissal is guarded; finish still runs either
                // way.
                if (dialog != null) {
                    dialog.dismiss();
                }
                mainActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Dialog dialog2 = mainActivity.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    // Closing the dialog leaves the activity running, unlike action 0.
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Dialog dialog3 = mainActivity.dialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                AnalyticsHelper.logEvent(mainActivity, "rate_from_exit");
                AnalyticsHelper.rateApp(mainActivity);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Unlike actions 0 to 2, the dialog is not dismissed before opening the feature.
                AnalyticsHelper.logEvent(mainActivity, "device_finder_from_exit");
                mainActivity.openFeature("device_finder");
                return;
            // Every action above 3, and any negative one, opens manual search.
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AnalyticsHelper.logEvent(mainActivity, "manual_search_from_exit");
                mainActivity.openFeature("manual");
                return;
        }
    }
}
