/*
 * Shows the settings screen as a column of text rows whose clicks all reach one onClick that
 * branches on the view id. Some rows act at once: they open the theme dialog, the store, a share
 * chooser or a Gmail compose screen. The welcome and languages rows first log an analytics event,
 * then pass a SettingsNavigationListener with a selector value to InterstitialManager instead of
 * navigating directly. A native ad is loaded into a frame only when AdState allows it, and the
 * shared toolbar gets a back button and a title.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.InterstitialManager;

import kotlin.text.StringsKt;

import com.fenvilor.bluetooth.finder.pair.device.R;

import app.bluetooth.scan.BasePreferenceActivity;
import app.bluetooth.scan.SettingsNavigationListener;

import app.dialog.ThemeDialogFragment;

import helpers.AnalyticsHelper;

import java.util.List;

import nativeads.NativeAdLoader;

import app.prefs.AdState;

public final class SettingsActivity extends BasePreferenceActivity implements View.OnClickListener {
    public SettingsActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ImageView toolbarBackBtn = findViewById(R.id.iv_left_icon_id);

        toolbarBackBtn.setOnClickListener(this);

        TextView themes = findViewById(R.id.tv_themes_id);
        TextView privacyPolicy = findViewById(R.id.tv_privacy_policy_id);
        TextView moreApps = findViewById(R.id.tv_more_app_id);
        TextView rateApp = findViewById(R.id.tv_rate_us_id);
        TextView shareApp = findViewById(R.id.tv_share_app_id);
        TextView languages = findViewById(R.id.tv_languages_id);
        TextView welcome = findViewById(R.id.tv_welcome_id);
        TextView contactSupport = findViewById(R.id.tv_customer_id);

        // Set OnClickListeners
        themes.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);
        moreApps.setOnClickListener(this);
        rateApp.setOnClickListener(this);
        shareApp.setOnClickListener(this);
        languages.setOnClickListener(this);
        welcome.setOnClickListener(this);
        contactSupport.setOnClickListener(this);

        FrameLayout adContainer = findViewById(R.id.native_frame_id);
        getPrefHelper();
        // When native ads are off the container is set to GONE, so it takes up no space in the
        // layout.
        if (AdState.isNativeEnabled()) {
            new NativeAdLoader(14, 0) // Load native ad
                    .loadNativeAd(this, adContainer, false, false);
        } else {
            adContainer.setVisibility(View.GONE); // Hide ad container
        }

        // The shared toolbar's right icon has no action on this screen, so it is hidden.
        findViewById(R.id.iv_right_icon_id).setVisibility(View.GONE);
        TextView toolBarTitle = findViewById(R.id.tv_toolbar_txt_id);
        toolBarTitle.setText(getString(R.string.settings));
    }

    @Override
    public void onClick(View view) {
        // A null view maps to -1, which matches none of the ids below, so the click is ignored.
        int itemId = (view != null) ? view.getId() : -1; // Extract ID safely

        if (itemId == R.id.iv_left_icon_id) {
            // The toolbar arrow reuses the inherited back callback, so it behaves exactly like
            // system Back.
            backCallback.handleOnBackPressed();
        } else if (itemId == R.id.tv_themes_id) {
            AnalyticsHelper.logEvent(
                    this,
                    "theme_dialog_show"
            );
            ThemeDialogFragment themeDialog = new ThemeDialogFragment();
            themeDialog.show(getSupportFragmentManager(), "");
        } else if (itemId == R.id.tv_privacy_policy_id) {
            AnalyticsHelper.openPrivacyPolicy(this);
        } else if (itemId == R.id.tv_more_app_id) {
            // Tries the store app's market: scheme first; ActivityNotFoundException means no app
            // handles it, so the web URL is tried next, and if that also fails the click does
            // nothing.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio")));
            } catch (ActivityNotFoundException anfe) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example Studio")));
                } catch (Exception ignored) {

                }
            }
        } else if (itemId == R.id.tv_rate_us_id) {
            AnalyticsHelper.rateApp(this);
        } else if (itemId == R.id.tv_share_app_id) {
            try {
                // Any exception while building or launching the share chooser is swallowed, so a
                // failure leaves the screen unchanged.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Find My Bluetooth Device");
                // The link is built from getPackageName(), so it always points at this app's own
                // listing. The padded text is passed through StringsKt.trimIndent before it is
                // sent.
                String shareMessage = "\n            \nHere is the best bluetooth Device Find app\n\nhttps://play.google.com/store/apps/details?id="
                        + getPackageName() + "\n            \n            \n            ";
                shareIntent.putExtra(Intent.EXTRA_TEXT, StringsKt.trimIndent(shareMessage));
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            } catch (Exception ignored) {
            }
        } else if (itemId == R.id.tv_customer_id) {
            // Create and send email intent
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            String myEmail = "support@studio.example";
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{myEmail});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I have an issue with Find My Bluetooth Device 1.0.15");
            emailIntent.putExtra(Intent.EXTRA_TEXT, " ");
            // setPackage limits the intent to Gmail, so without it installed nothing else could
            // take the intent.
            emailIntent.setPackage("com.google.android.gm");

            // Check if Gmail app is available
            List<ResolveInfo> activities = getPackageManager().queryIntentActivities(emailIntent, 0);
            // Resolving first avoids the ActivityNotFoundException that startActivity would throw
            // when Gmail is missing; the user gets a toast instead.
            if (!activities.isEmpty()) {
                // Gmail app is available, start the intent
                startActivity(emailIntent);
            } else {
                AnalyticsHelper.showToast(this, "Gmail app not found");
            }
        } else if (itemId == R.id.tv_welcome_id) {
            AnalyticsHelper.logEvent(
                    this,
                    "onboard_from_setting"
            );
            // The row does not navigate by itself: InterstitialManager receives the listener with
            // selector 0 and may show an ad first, the true flag being passed with them.
            InterstitialManager.getInstance().showIfNeeded(
                    this,
                    new SettingsNavigationListener(this, 0),
                    true
            );
        } else if (itemId == R.id.tv_languages_id) {
            AnalyticsHelper.logEvent(
                    this,
                    "language_from_setting"
            );
            // Same flow as the welcome row, differing only in the event name and selector 1.
            InterstitialManager.getInstance().showIfNeeded(
                    this,
                    new SettingsNavigationListener(this, 1),
                    true
            );
        }
    }
}
