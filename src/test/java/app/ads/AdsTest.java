package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.LoadAdError;

import com.fenvilor.bluetooth.finder.pair.device.TestState;
import com.fenvilor.bluetooth.finder.pair.device.activities.SettingsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.banner.AdBanner;
import app.prefs.AdState;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private SettingsActivity screen;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        TestState.reset();
        // The settings screen serves only as the activity handed to the interstitial manager.
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void idle(long ms) {
        // Runs the main looper's posted tasks up to ms of simulated time; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // A screen's action, as the screens call it; an ad that shows after the loading view's 900 ms is closed.
    private void act() {
        InterstitialManager.getInstance().showIfNeeded(screen, results::add, true);
        idle(900);
        Dialog ad = ShadowDialog.getLatestDialog();
        if (ad != null && ad.isShowing()) {
            ArrayList<View> close = new ArrayList<>();
            ad.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
            // Tapping Close dismisses the ad as a user would, and the dismissal starts the next
            // load.
            close.get(0).performClick();
        }
        idle(600); // the next ad loads 500 ms after the dismissal
    }

    @Test
    public void noInterstitialForPremiumOrWithShowFlagOff() {
        act(); // an ad loads
        AdState.setPremium(true);
        act();
        AdState.setPremium(false);
        AdState.prefs.edit().putBoolean("getIsShowAd", false).apply();
        act();
        // The first call only loads and the other two are blocked, so no ad dialog is ever
        // created.
        assertEquals(Arrays.asList(false, false, false), results);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cappingBelowThresholdAndShowAtThreshold() {
        AdState.prefs.edit().putInt("setCounter", 5).apply();
        act(); // no ad yet: the flow goes on and a load starts
        act(); // more than 18 s since the last ad (none): it shows
        act(); // within 18 s: counted (1), no ad
        // Moving lastShownTime back 19 s puts the last ad outside the 18 s window without idling.
        InterstitialManager.getInstance().lastShownTime -= 19_000;
        act(); // 19 s later: it shows
        act(); // counted (2): the threshold is reached
        act(); // at the threshold it shows within 18 s too
        // true marks each call where an ad showed; results records every call's outcome in order.
        assertEquals(Arrays.asList(false, true, false, true, false, true), results);
    }

    @Test
    public void afterSetCounterLoadsOnlyExtraAdsReloadAfterLongWait() {
        InterstitialManager manager = InterstitialManager.getInstance();
        AdState.prefs.edit().putInt("setCounter", 1).putInt("firebaseActCounter", 0).apply();
        act(); // the one load
        act(); // shown; the dismissal's reload is the first skipped call
        act();
        act();
        act(); // 3 skipped calls, but extra ads are off
        assertNull(manager.ad);
        // isExtraAds is turned on only after the skipped calls, so the next act takes the
        // long-wait reload.
        AdState.prefs.edit().putBoolean("isExtraAds", true).apply();
        act(); // the long-wait reload
        assertNotNull(manager.ad);
        assertEquals(Arrays.asList(false, true, false, false, false, false), results);
    }

    @Test
    public void bannerShowsOnLoadAndHidesOnFailure() {
        FrameLayout container = new FrameLayout(screen);
        container.setVisibility(View.GONE);
        AdBanner.loadBanner(screen, container, "banner", false);
        // loadBanner shows the container even though it started GONE.
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // A load failure hides the container again.
        new BannerAdListener(container, 0).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertEquals(View.GONE, container.getVisibility());
    }
}
