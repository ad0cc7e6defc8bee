/*
 * Lets the user pick the app language from a fixed list, then saves and applies it. onCreate reads
 * the stored code from AdState prefs under "applanguage" (defaulting to "en"), gives it to
 * LanguageAdapter, fills the list and seeds selectedLanguage. The Apply button leads to
 * applyLanguageAndFinish. From the splash flow this happens at once. Otherwise a non-cancelable
 * wait dialog shows first and the call runs 1200 ms later. That method stores the code, applies
 * the locale, starts onboarding or MainActivity, and clears the task.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import app.bluetooth.list.LanguageAdapter
import app.bluetooth.list.LanguageChangeListener
import helpers.AnalyticsHelper
import settings.LocaleHelper
import com.fenvilor.bluetooth.finder.pair.device.R
import androidx.appcompat.app.AppCompatActivity
import app.models.Language
import app.prefs.AdState

class SelectAppLanguageActivity : AppCompatActivity(), View.OnClickListener, LanguageChangeListener {


    /**
     * Filled once in onCreate with fourteen entries; index 0 (English) is the fallback when the
     * stored code matches none of them.
     */
    @JvmField val languages = ArrayList<Language>()

    private lateinit var adjustLaterText: TextView
    /**
     * True only when the launching intent carries the boolean extra "isFromSplash". It turns on
     * the first-time analytics and the adjust-later text, forces Apply even when the language is
     * unchanged, skips the wait dialog, and routes to onboarding instead of MainActivity.
     */
    private var isFromSplash = false
    @JvmField var selectedLanguage: Language? = null
    private lateinit var langRecyclerView: RecyclerView
    private lateinit var prefHelper: AdState


    /**
     * Enabled from the start, so Back only finishes this activity and nothing is saved; the
     * toolbar's left icon reuses it through onClick.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_app_language)
        // Must be assigned before the prefs reads below and in onClick.
        prefHelper = AdState.getInstance(this)

        // Check for extras and set isFromSplash flag
        isFromSplash = intent?.extras?.getBoolean("isFromSplash") ?: false

        // Register back press callback
        onBackPressedDispatcher.addCallback(this, backCallback)

        // Initialize UI elements
        adjustLaterText = findViewById(R.id.tv_id1)
        langRecyclerView = findViewById(R.id.rv_languages_id)

        if (isFromSplash) {
            AnalyticsHelper.logEvent(this, "lang_screen_first_time")
            // Show text
            adjustLaterText.visibility = View.VISIBLE
        }

        // Set click listeners
        findViewById<ImageView>(R.id.iv_left_icon_id).setOnClickListener(this)
        findViewById<Button>(R.id.btn_apply).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_toolbar_txt_id).text = getString(R.string.select_language)
        findViewById<ImageView>(R.id.iv_right_icon_id).visibility =View.GONE
        // Initialize RecyclerView
        val selectedLang = prefHelper.prefs.getString("applanguage","en")
        // The stored code only picks which row starts checked; nothing is written until Apply.
        val languageAdapter = LanguageAdapter(this,selectedLang!!)
        langRecyclerView.adapter = languageAdapter

        // Populate languages
        languages.addAll(listOf(
            Language("English", "en", "(English)", false),
            Language("Dutch", "nl", " (Nederlands)", false),
            Language("French", "fr", " (Français)", false),
            Language("German", "de", " (Deutsch)", false),
            Language("Hindi", "hi", " (हिन्दी)", false),
            Language("Indonesian", "in", "(Bahasa Indonesia)", false),
            Language("Italian", "it", " (Italiano)", false),
            Language("Japanese", "ja", " (日本語)", true),
            Language("Korean", "ko", " (한국어)", false),
            Language("Polish", "pl", " (polski)", false),
            Language("Portuguese", "pt", " (Português)", false),
            Language("Russian", "ru", " (Русский)", false),
            Language("Spanish", "es", " (español)", false),
            Language("Turkish", "tr", " (Türkçe)", false)
        ))

        // Runs after the list is filled, so the adapter receives all fourteen languages at once.
        languageAdapter.setItems(languages)
        // Starts as the saved language, the row the adapter checks, until the adapter reports a
        // pick through LanguageChangeListener; an unknown code falls back to English.
        selectedLanguage = languages.firstOrNull { it.code == selectedLang } ?: languages[0]
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_left_icon_id -> backCallback.handleOnBackPressed()

            R.id.btn_apply -> {
                // Check if a different language is selected before proceeding
                val appLang: String? = prefHelper.prefs.getString("applanguage","en")
                // Outside the splash flow, Apply does nothing when the selection equals the stored
                // code. For example, with "fr" stored and French still selected, the click is
                // ignored.
                if (isFromSplash || appLang != selectedLanguage?.code) {
                    if (isFromSplash) {
                        // Raises the shared AdState.count by 2 before the immediate apply; this
                        // happens only on the splash path.
                        AdState.count += 2
                        applyLanguageAndFinish()
                    } else {

                        try {
                            // A new Dialog is made on every click, but the inflated content view
                            // is cached in waitDialogView and reused.
                            pleaseWaitDialog = Dialog(this@SelectAppLanguageActivity)



                            if (waitDialogView == null) {
                                val inflater = LayoutInflater.from(this@SelectAppLanguageActivity)
                                waitDialogView = inflater.inflate(R.layout.ad_load_dialog, null)
                            }
                            // A reused view may still be attached to an earlier dialog. Detaching
                            // it first keeps setContentView from failing because the child already
                            // has a parent.
                            if (waitDialogView?.parent != null) {
                                (waitDialogView?.parent as ViewGroup).removeAllViews()
                            }



                            val loadingMessage =
                                waitDialogView?.findViewById<TextView>(R.id.please_wait)
                            loadingMessage?.setText(R.string.setting_language)
                            try {
                                pleaseWaitDialog.window
                                    ?.setBackgroundDrawable(
                                        ColorDrawable(
                                            Color.TRANSPARENT
                                        )
                                    )
                            } catch (e: Exception) {
                            }
                            // Android requires window features to be requested before content is
                            // set, so this must precede setContentView.
                            pleaseWaitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


                            waitDialogView?.let { pleaseWaitDialog.setContentView(it) }
                            pleaseWaitDialog.window
                                ?.setLayout(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            // Not cancelable, so the user cannot dismiss the dialog during the
                            // delay before the language is applied.
                            pleaseWaitDialog.setCancelable(false)
                            pleaseWaitDialog.setCanceledOnTouchOutside(false)
                            pleaseWaitDialog.show()
                        } catch (e: Exception) {
                        }
                        // Scheduled outside the try, so the language is still applied even if
                        // building the dialog failed. The no-argument Handler posts to the main
                        // thread's looper.
                        Handler().postDelayed({ applyLanguageAndFinish() }, 1200)
                    }
                }
            }
        }


    }

     /**
      * Kept across clicks so the layout is inflated only once; pleaseWaitDialog stays
      * uninitialized on the splash path.
      */
     var waitDialogView: View? = null
     lateinit var pleaseWaitDialog: Dialog

    private fun applyLanguageAndFinish() {
        AnalyticsHelper.logEvent(this, "language_changed_${selectedLanguage?.code}")
        // apply() writes asynchronously; a null code would remove the key rather than store null.
        prefHelper.prefs.edit().putString("applanguage", selectedLanguage?.code).apply()
        selectedLanguage?.code?.let { LocaleHelper.applyLocale(this, it) }


        if (isFromSplash) {
            // Navigate to onboarding screen
            AnalyticsHelper.logEvent(this, "language_to_onboard")
            val onBoardingIntent = Intent(this, OnBoardingScreenActivity::class.java)
            onBoardingIntent.putExtra("isFromSplash",isFromSplash)
            startActivity(onBoardingIntent)
        } else {
            // Go back to the main activity
            startActivity(Intent(this, MainActivity::class.java))
        }
        // The guard is needed because the splash path never creates the dialog, and touching an
        // uninitialized lateinit would throw.
        if (::pleaseWaitDialog.isInitialized) pleaseWaitDialog.dismiss()
        // Closes this activity and those below it in the task, so only the newly started screen
        // remains.
        finishAffinity()
    }



}
