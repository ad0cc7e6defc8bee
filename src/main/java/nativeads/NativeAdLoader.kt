package nativeads

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.BannerAdListener
import app.prefs.AdState

/**
 * Fills a screen's native ad container. No ad service serves natives here, so the ad is a plain
 * placeholder; [refresh] (load anew rather than reuse) and [forwardNextActivity] (keep the ad for
 * the next screen) change nothing for it. The two constructor values are unused.
 */
class NativeAdLoader(kind: Int, flags: Int) {
    fun loadNativeAd(activity: Activity, container: FrameLayout, refresh: Boolean, forwardNextActivity: Boolean) =
        showAdPlaceholder(container, Color.LTGRAY, 120)
}

/**
 * Shows a solid [color] view [heightDp] high in [container] while ads are on and the user is not
 * premium (the ad listener shows the container, as on a loaded ad); otherwise hides the container.
 */
fun showAdPlaceholder(container: FrameLayout, color: Int, heightDp: Int) {
    // The ad is hidden for premium users or when getIsShowAd is off. The flag defaults to true, so
    // a missing value shows the placeholder.
    if (AdState.isPremium() || !AdState.getBoolean("getIsShowAd", true)) {
        container.visibility = View.GONE
        return
    }
    val placeholder = View(container.context)
    placeholder.setBackgroundColor(color)
    // Clearing first keeps repeated loads into one container at a single child.
    container.removeAllViews()
    // dp to px: 120 dp at density 2.0 gives 240 px.
    container.addView(placeholder, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        (heightDp * container.resources.displayMetrics.density).toInt()))
    BannerAdListener(container, 0).onAdLoaded()
}
