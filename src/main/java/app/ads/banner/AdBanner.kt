package app.ads.banner

import android.app.Activity
import android.graphics.Color
import android.widget.FrameLayout
import nativeads.showAdPlaceholder

/**
 * Fills a screen's banner container. No ad service serves banners here, so the banner is a plain
 * placeholder bar; the ad unit and the last flag change nothing for it.
 */
object AdBanner {
    /**
     * JvmStatic lets Java call this as AdBanner.loadBanner, without going through INSTANCE.
     */
    @JvmStatic
    fun loadBanner(activity: Activity, container: FrameLayout, adUnitId: String, flag: Boolean) =
        showAdPlaceholder(container, Color.GRAY, 50)
}
