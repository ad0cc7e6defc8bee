package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences (premium flag, remote-config switches, theme, language) and the in-memory
 * count of user actions since the last interstitial. Java reaches the members statically, Kotlin
 * through the instance; names that mean the same read and write the same value.
 */
object AdState {
    /** One SharedPreferences under two names (the premium offer reads preferences), both set by [getInstance]. */
    lateinit var prefs: SharedPreferences
    lateinit var preferences: SharedPreferences

    /**
     * User actions since the last interstitial; InterstitialManager shows an ad once it reaches
     * firebaseActCounter, and a shown ad sets it back.
     */
    @JvmStatic var count = 0

    /** Opens the preferences on the first call with a context; a null context changes nothing. */
    @JvmStatic
    fun getInstance(context: Context?): AdState {
        // Both fields are set together, so once prefs is set preferences is too; later contexts
        // change nothing.
        if (context != null && !::prefs.isInitialized) {
            // The file name is packageName + "_preferences", the one PreferenceManager's default
            // preferences use.
            prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            preferences = prefs
        }
        return this
    }

    /**
     * Another name for getInstance; both return the single object.
     */
    @JvmStatic fun from(context: Context?) = getInstance(context)

    /**
     * Any read before getInstance got a non-null context throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

    /** The premium subscription, set by the billing callbacks. */
    @JvmStatic fun setPremium(premium: Boolean) = prefs.edit().putBoolean("isPremium", premium).apply()
    /**
     * Defaults to false, so with no stored value the user counts as not premium.
     */
    @JvmStatic fun isPremium() = prefs.getBoolean("isPremium", false)
    @JvmStatic fun isAdFree() = isPremium()
    @JvmStatic fun isPremiumUser() = isPremium()
    @JvmStatic fun isPurchased() = isPremium()
    @JvmStatic fun isCounterReached() = !isPremium()

    /** Remote config's isShowPremiumBtn: whether the premium offer (icon and dialog) is shown. */
    @JvmStatic fun isPremiumDialogAllowed() = prefs.getBoolean("setIsShowPremiumOption", true)
    /**
     * All these names read the same key with a default of true, so an absent value shows the
     * offer.
     */
    @JvmStatic fun canShowPremiumIcon() = isPremiumDialogAllowed()
    @JvmStatic fun isRemoteConfigShowPremiumBtn() = isPremiumDialogAllowed()
    @JvmStatic fun isPremiumEnabled() = isPremiumDialogAllowed()
    @JvmStatic fun isPremiumIconEnabled() = isPremiumDialogAllowed()
    @JvmStatic fun isInterstitialEnabled() = isPremiumDialogAllowed()
    @JvmStatic fun isInterstitialReady() = isPremiumDialogAllowed()

    /** Remote config's isNativeAdShow. */
    @JvmStatic fun isNativeEnabled() = prefs.getBoolean("getIsNativeAdShow", true)
}
