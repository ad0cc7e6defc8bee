package helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fenvilor.bluetooth.finder.pair.device.R
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Event logging, toasts, and the rate and privacy-policy links. No analytics service is linked, so
 * events go to the log. The other names are the same helpers under the names callers use.
 */
object AnalyticsHelper {
    @JvmStatic fun logEvent(context: Context, event: String) { Log.d("AnalyticsHelper", event) }
    @JvmStatic fun logAnalytics(context: Context, event: String) = logEvent(context, event)

    @JvmStatic fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    @JvmStatic fun showMessage(context: Context, message: String) = showToast(context, message)
    @JvmStatic fun showError(context: Context, message: String) = showToast(context, message)

    /** Opens this app's store page: the Play Store app first, else the web page. */
    @JvmStatic
    fun rateApp(activity: Activity) {
        if (!open(activity, "market://details?id=" + activity.packageName)) {
            open(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        }
    }
    @JvmStatic fun openRateUs(activity: Activity) = rateApp(activity)

    @JvmStatic fun openPrivacyPolicy(activity: Activity) { open(activity, activity.getString(R.string.privacy_policy_url)) }
    @JvmStatic fun handleAction(activity: Activity) = openPrivacyPolicy(activity)
    @JvmStatic fun handleActivityClick(activity: Activity) = openPrivacyPolicy(activity)

    /** Views [url]; false when no app can open it. */
    private fun open(activity: Activity, url: String) = try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    @JvmStatic fun lifecycleScope(owner: LifecycleOwner) = owner.lifecycleScope
    @JvmStatic fun <T> callAsync(callable: Callable<T>, executor: Executor) = Tasks.call(executor, callable)
    @JvmStatic fun <T> forResult(result: T) = Tasks.forResult(result)
}
