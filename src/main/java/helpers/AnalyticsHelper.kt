package helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.fenvilor.bluetooth.finder.pair.device.R

/**
 * Event logging, toasts, and the rate and privacy-policy links. No analytics service is linked, so
 * events go to the log. showError is the same toast under the name the purchase code uses.
 */
object AnalyticsHelper {
    /**
     * context is not used; events go to the debug log only.
     */
    @JvmStatic fun logEvent(context: Context, event: String) { Log.d("AnalyticsHelper", event) }

    @JvmStatic fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    @JvmStatic fun showError(context: Context, message: String) = showToast(context, message)

    /** Opens this app's store page: the Play Store app first, else the web page. */
    @JvmStatic
    fun rateApp(activity: Activity) {
        // The market: scheme needs the Play Store app. Without it, startActivity throws
        // ActivityNotFoundException, open returns false, and the web page is tried.
        if (!open(activity, "market://details?id=" + activity.packageName)) {
            open(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        }
    }

    /**
     * When no app can view the URL, nothing happens, because open's false is dropped.
     */
    @JvmStatic fun openPrivacyPolicy(activity: Activity) { open(activity, activity.getString(R.string.privacy_policy_url)) }

    /** Views [url]; false when no app can open it. */
    private fun open(activity: Activity, url: String) = try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
