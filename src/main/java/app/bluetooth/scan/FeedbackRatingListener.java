/*
 * Handles a star rating in an alert dialog on the device detail screen. Ratings up to 3 show a
 * thank-you toast; higher ratings log an event and send the user to rate the app. In both cases
 * the dialog is closed afterwards.
 */
package app.bluetooth.scan;

import android.widget.RatingBar;

import helpers.AnalyticsHelper;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceDetailActivity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRatingListener implements RatingBar.OnRatingBarChangeListener {

    public final FindMyBltDeviceDetailActivity activity;

    public final AlertDialog alertDialog;

    public FeedbackRatingListener(FindMyBltDeviceDetailActivity findMyBltDeviceDetailActivity, AlertDialog alertDialog) {
        this.activity = findMyBltDeviceDetailActivity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        FindMyBltDeviceDetailActivity findMyBltDeviceDetailActivity = this.activity;
        // Both captured objects are checked up front, so a null throws before any toast, event or
        // dismiss happens.
        Intrinsics.checkNotNullParameter(findMyBltDeviceDetailActivity, "this$0");
        AlertDialog dialog = this.alertDialog;
        Intrinsics.checkNotNullParameter(dialog, "$alertDialog");
        // 3.0 counts as a low rating, so 3 stars gives the toast while 3.5 or more goes to rating.
        // fromUser is not checked, so a change made in code acts the same way.
        if (rating <= 3.0f) {
            String string = findMyBltDeviceDetailActivity.getString(R.string.thanks_for_feedback);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AnalyticsHelper.showToast(findMyBltDeviceDetailActivity, string);
            dialog.dismiss();
        } else {
            AnalyticsHelper.logEvent(findMyBltDeviceDetailActivity, "rate_from_device_found");
            AnalyticsHelper.rateApp(findMyBltDeviceDetailActivity);
            dialog.dismiss();
        }
    }
}
