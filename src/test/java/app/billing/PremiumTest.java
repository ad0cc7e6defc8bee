/*
 * Robolectric tests of the premium flow across the splash and main screens. A start with no held
 * purchase clears a stored premium flag. The main screen's offer shows the product's price, and
 * its close button appears only after a delay. A trial tap with no product shows an error toast
 * and closes the offer, and a Subscribe tap after a purchase is added turns premium on. Products
 * and purchases are registered as JSON strings, and billing work is settled by alternating sleeps
 * with main-looper runs.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.TestState;
import com.fenvilor.bluetooth.finder.pair.device.activities.MainActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;
import com.google.android.gms.internal.play_billing.a_2;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AdState;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Before
    public void setUp() {
        TestState.reset();
    }

    // Billing queries run on a worker thread and answer on the main thread.
    private static void settleBilling() throws InterruptedException {
        // Forty rounds of 25 ms give worker-thread billing replies about one second to post back,
        // and each idle runs whatever they posted.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // The main screen opens the offer on its own 700 ms after it starts, for users who are not premium.
    private static Dialog mainScreenOffer() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        settleBilling();
        // Advancing 700 ms lets the delayed offer open; getLatestDialog returns null if no dialog
        // was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startWithoutPurchaseTurnsPremiumOffAndOfferShowsStoredPrice() throws Exception {
        // Premium is set first so that the assertion below shows the splash check turned it off,
        // rather than premium never having been on.
        AdState.setPremium(true);
        a_2.addProduct("{productId:'find_device_month',type:'subs',subscriptionOfferDetails:"
                + "[{offerToken:'t',pricingPhases:[{formattedPrice:'$1.99'}]}]}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        settleBilling();
        assertFalse(AdState.isPremium());

        Dialog offer = mainScreenOffer();
        assertTrue(offer.isShowing());
        assertEquals("Every month: $1.99", ((TextView) offer.findViewById(R.id.tv_monthly_id)).getText().toString());
        View close = offer.findViewById(R.id.iv_close_premium_id);
        assertEquals(View.INVISIBLE, close.getVisibility());
        // Half a second later the close button must be visible, so the user cannot dismiss the
        // offer at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(offer.isShowing());
    }

    @Test
    public void startTrialWithoutProductShowsErrorAndCloses() throws Exception {
        // No product is registered in this test, so the offer has no details to buy with.
        Dialog offer = mainScreenOffer();
        offer.findViewById(R.id.tv_start_trial_id).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(offer.isShowing());
    }

    // The purchase is held only once the offer is open, so premium comes from the Subscribe tap, without a restart.
    @Test
    public void subscribeTapTurnsPremiumOn() throws Exception {
        a_2.addProduct("{productId:'find_device_month',type:'subs',subscriptionOfferDetails:"
                + "[{offerToken:'t',pricingPhases:[{formattedPrice:'$1.99'}]}]}");
        Dialog offer = mainScreenOffer();
        assertFalse(AdState.isPremium());
        a_2.addPurchase("subs", "{productId:'find_device_month',purchaseToken:'p',acknowledged:false}");
        offer.findViewById(R.id.tv_start_trial_id).performClick();
        // The purchase is answered on the worker thread, so billing must be settled before premium
        // is read.
        settleBilling();
        assertTrue(AdState.isPremium());
    }
}
