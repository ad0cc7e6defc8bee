/*
 * Runs a four-page tutorial in a horizontal ViewPager2 with a dots indicator, a Next button and a
 * close icon that both route through one onClick. The isFromSplash extra decides how onboarding
 * ends: from the splash screen it bumps a stored count and either opens MainActivity or hands off
 * to a premium dialog; otherwise it just goes back. A native ad is shown only when a stored
 * preference allows it.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.BackPressCallback;
import androidx.viewpager2.widget.ViewPager2;

import app.bluetooth.list.DeviceListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.ScanEventSink;

import kotlin.jvm.internal.Intrinsics;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.bluetooth.scan.OnBoardingListener;

import helpers.AnalyticsHelper;


import java.util.List;

import nativeads.NativeAdLoader;

import pager.PagerCallback;

import app.prefs.AdState;

public final class OnBoardingScreenActivity extends AppCompatActivity implements View.OnClickListener {
    public ViewPager2 viewPager;
    public Button nextLayoutBtn;
    public TextView tutorialText;
    public DotsIndicator dotIndicator;
    public ImageView closeIcon;
    public DeviceListAdapter adapter;
    public AdState prefHelper;
    public boolean isFromSplash;
    public ScanEventSink interstitialAd;
    /**
     * The adapter is built from this array, so its length sets the page count.
     */
    public final int[] layoutIds = {R.layout.tutorial_1, R.layout.tutorial_2, R.layout.tutorial_3, R.layout.tutorial_4,};
    public final int[] titleIds = {R.string.tutorial1, R.string.tutorial2, R.string.tutorial3, R.string.tutorial4,};

    /**
     * Registered with the back dispatcher in onCreate and also called directly when onboarding
     * ends outside the splash flow, so both exits take the same path.
     */
    public final BackPressCallback backCallback = new BackPressCallback(this, 6);

    public OnBoardingScreenActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_actviity);
        interstitialAd = new ScanEventSink(this);

        // Must be set before getPrefHelper() is used at the ad check or in completeOnboarding,
        // because the getter returns the field as is.
        prefHelper = AdState.getInstance(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {

                // getBoolean returns false when the key is absent, so an intent without the extra
                // behaves as if not launched from the splash screen.
                isFromSplash = extras.getBoolean("isFromSplash");

            }
        }

        // findViews() assigns viewPager and dotIndicator, so it has to run before the adapter and
        // indicator are attached below.
        findViews();
        adapter = new DeviceListAdapter(this, layoutIds);
        viewPager.setAdapter(adapter);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        // Setup DotsIndicator manually
        dotIndicator.setViewPager2(viewPager);

        // Add OnPageChangeCallback to handle page changes
        viewPager.registerOnPageChangeCallback(new PagerCallback(this, 1));

        FrameLayout adContainer = findViewById(R.id.native_frame_id);
        // The stored flag defaults to false, so the ad container stays hidden until that key has
        // been written as true.
        if (getPrefHelper().prefs.getBoolean("getIsOnboardLanguage", false)) {
            new NativeAdLoader(14, 0) // Load native ad
                    .loadNativeAd(this, adContainer, true, false);
        } else {
            adContainer.setVisibility(View.GONE); // Hide ad container
        }
        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_next_id) {
            int currentPosition = viewPager.getCurrentItem();
            // The choice depends on the button's current label: if it equals the 'next' string the
            // pager moves one page on (from position 1 to 2, for example); any other label ends
            // onboarding.
            if (Intrinsics.areEqual(nextLayoutBtn.getText().toString(), getString(R.string.next))) {
                viewPager.setCurrentItem(currentPosition + 1);
            } else {
                completeOnboarding();
            }
        } else if (viewId == R.id.iv_close_tutorial_id) {

            AnalyticsHelper.logEvent(
                    this,
                    "onboard_skip_btn"
            );
            completeOnboarding();
        }
    }

    public final void completeOnboarding() {
        if (isFromSplash) {

            // Adds 3 to the stored count, so a count of 5 becomes 8, before any ad or navigation
            // step.
            int currentCount = getPrefHelper().getCount();
            getPrefHelper().setCount(currentCount + 3);

            AnalyticsHelper.logEvent(OnBoardingScreenActivity.this, "onboard_ad_showing.");

            // Proceed if user is premium or ads are disabled
            if (getPrefHelper().isPremium() || !getPrefHelper().isInterstitialEnabled()) {
                // Navigate to main activity
                startActivity(new Intent(this, MainActivity.class));
                // Finishing removes onboarding from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            } else {
                // When interstitialAd is null nothing happens and the user stays on this screen;
                // onCreate assigns it before any click can arrive.
                if (interstitialAd != null) {
                    interstitialAd.showPremiumDialog(this, new OnBoardingListener(this));
                }
            }
        } else {
            backCallback.handleOnBackPressed(); // Go back to previous screen
        }
    }

    public final AdState getPrefHelper() {
        return prefHelper;
    }

    /**
     * The close icon and the Next button both use this activity as their listener, so onClick
     * tells them apart by view id.
     */
    private void findViews() {
        viewPager = findViewById(R.id.vp_tutorial_id);
        dotIndicator = findViewById(R.id.dots_indicator);
        tutorialText = findViewById(R.id.tv_tutorial_txt_id);
        nextLayoutBtn = findViewById(R.id.tv_next_id);
        closeIcon = findViewById(R.id.iv_close_tutorial_id);
        closeIcon.setOnClickListener(this);
        findViewById(R.id.tv_next_id).setOnClickListener(this);
    }
}
