/*
 * Reacts to the user closing the consent form on the splash screen. It logs any form error, then
 * asks the activity's consent information whether ads may be requested. The first time ads are
 * allowed, it posts the activity's delayed runnable, swaps the continue button for the progress
 * text and bar, and starts remote config. It shares the consentHandled flag with the activity so
 * that this start happens at most once.
 */
package app.bluetooth.scan;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Used as the listener passed when the consent form is shown.
 */
public final class SplashConsentHandler implements ConsentForm.OnConsentFormDismissedListener {

    /**
     * The {@link SplashActivity} instance.
     */
    public final SplashActivity activity;

    /**
     * The activity's consent information, handler, runnable and views must be set before the form
     * is dismissed.
     */
    public SplashConsentHandler(final SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the consent error, if any, and starts the splash progress once ads may be requested.
     */
    @Override
    public final void onConsentFormDismissed(FormError error) {
        final SplashActivity activity = this.activity;

        // A null activity throws at this point, before any logging or view change.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        if (error != null) {
            // The log line is the error code and message joined by a colon and space, e.g. code 2
            // with message "x" gives "2: x".
            final String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            Log.w("SplashTAG", format);
        }

        // This is read after the error is logged, so a missing consent object throws out of the
        // callback, since this method catches nothing.
        final ConsentInformation consentInformation = activity.consentInformation;
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }

        // The consentHandled flag makes the progress start at most once, even if this callback fires
        // again.
        if (consentInformation.canRequestAds() && !activity.consentHandled) {
            activity.consentHandled = true;

            final Handler handler = activity.handler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }

            final app.util.DelayedShowRunnable runnable = activity.runnable;
            if (runnable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                throw null;
            }

            // The runnable fires after the activity's timeoutMs, counted from this dismissal.
            handler.postDelayed(runnable, activity.timeoutMs);

            final View view = activity.continueBtn;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("continueBtn");
                throw null;
            }
            // The continue button hides while the progress text and bar show.
            view.setVisibility(View.GONE);

            final View view2 = activity.progressText;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressText");
                throw null;
            }
            view2.setVisibility(View.VISIBLE);

            final View view3 = activity.progressBar;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            view3.setVisibility(View.VISIBLE);

            // Remote config starts only after the progress views are visible, and only on the
            // first dismissal that allows ads.
            activity.initRemoteConfig();
        }
    }
}
