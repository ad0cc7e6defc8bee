/*
 * Handles the exit dialog's rating bar. A rating of 3 or below logs a low-rating event, shows a
 * thank-you toast and finishes the activity. A higher rating logs a rate event and opens app
 * rating while the activity stays open.
 */
package app.bluetooth.scan;

import android.app.Activity;
import android.widget.RatingBar;

import helpers.AnalyticsHelper;

import com.fenvilor.bluetooth.finder.pair.device.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    public RatingChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The boundary is inclusive, so 3.0 stars takes the feedback path and 3.5 takes the rating
        // path. fromUser is not checked, so rating changes made in code also reach this branch.
        if (rating <= 3.0f) {
            AnalyticsHelper.logEvent(activity, "_3_star_from_exit");
            AnalyticsHelper.showToast(activity, "Thanks for your feedback");
            activity.finish();
            return;
        }
        AnalyticsHelper.logEvent(activity, "rate_from_exit");
        AnalyticsHelper.rateApp(activity);
    }
}
