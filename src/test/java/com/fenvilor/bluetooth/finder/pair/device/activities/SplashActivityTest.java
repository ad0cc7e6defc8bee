/*
 * Tests the splash screen: where continue leads on first and later runs, how the monthly price
 * label is chosen, and how a stored theme hint sets the night mode. launchAndContinue advances the
 * main looper in half-second steps until continue is visible. It then checks that the progress bar
 * is gone, taps continue and returns the next started activity. Remote config values and the
 * first-run flag are read from AdState.prefs, which TestState.reset() starts fresh.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.fenvilor.bluetooth.finder.pair.device.TestState;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AdState;
import billing.ProductDetails;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        TestState.reset();
    }

    /** Launches the splash screen, waits at most the given half seconds for continue, taps it. */
    private static Intent launchAndContinue(int halfSeconds) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each pass advances 500 ms. A limit of 4 allows 2 s, and 26 allows 13 s, just past the 12
        // s fallback.
        for (int i = 0; i < halfSeconds && splash.continueBtn.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The progress bar must be gone before continue is tapped, whichever path released the
        // screen.
        assertEquals(View.GONE, splash.progressBar.getVisibility());
        splash.continueBtn.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesToLanguageSelectionLaterRunsToMain() {
        // consent, remote config, ads set-up and the interstitial load release the screen in 2 s
        Intent next = launchAndContinue(4);
        assertEquals(SelectAppLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        // remote config's in-app defaults were stored on the way
        assertEquals(2, AdState.prefs.getInt("setCounter", 0));
        // The getIsShowAd default is true, which is what lets the interstitial path run on later
        // launches.
        assertTrue(AdState.prefs.getBoolean("getIsShowAd", false));

        AdState.prefs.edit().putBoolean("getIsFirstTimeInstalled", false).apply(); // as MainActivity does
        // The first run's ad is still held, so no new load releases this launch: the 12 s fallback does.
        next = launchAndContinue(26);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static ProductDetails product(String firstPrice, String secondPrice) throws Exception {
        // Lenient JSON for one monthly subscription offer with two pricing phases. The caller sets
        // each phase's formatted price.
        return new ProductDetails("{productId: find_device_month, type: subs, subscriptionOfferDetails: [{offerToken: t,"
                + " pricingPhases: [{formattedPrice: '" + firstPrice + "'}, {formattedPrice: '" + secondPrice + "'}]}]}");
    }

    @Test
    public void priceLabelSkipsAFreeFirstPhase() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // A Free first phase is passed over, and the second phase's price is stored.
        splash.onProductDetailsLoaded(product("Free", "$2.99"));
        assertEquals("$2.99", AdState.prefs.getString("setMonthlyPurchase", null));
        // A paid first phase is stored as it is.
        splash.onProductDetailsLoaded(product("$1.99", "$4.99"));
        assertEquals("$1.99", AdState.prefs.getString("setMonthlyPurchase", null));
    }

    @Test
    public void themeHintPicksTheNightMode() {
        int[][] hintAndMode = {{1, AppCompatDelegate.MODE_NIGHT_NO}, {2, AppCompatDelegate.MODE_NIGHT_YES},
                {0, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}};
        for (int[] pair : hintAndMode) {
            AdState.prefs.edit().putInt("themeHint", pair[0]).apply();
            // Only create is run, which is enough for the hint to be applied: 1 gives night off, 2
            // gives night on, and 0 follows the system.
            Robolectric.buildActivity(SplashActivity.class).create();
            assertEquals(pair[1], AppCompatDelegate.getDefaultNightMode());
        }
    }
}
