/*
 * Drives the app under Robolectric by simulated taps and prints each screen's visible texts in
 * place of assertions. Each step hands the current Activity to tap, which clicks a view and
 * advances the paused main looper in 1.5 s slices. It then builds the next activity the app
 * started, or closes a dialog that appeared and tries again, or stays on the current screen.
 * launchSplashAndContinue waits for the continue button before tapping it.
 */
package com.fenvilor.bluetooth.finder.pair.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.activities.OnBoardingScreenActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example (README): the host's part. Robolectric creates the app and launches the splash
 * screen; the start-up flow runs on the stand-ins, continue is tapped, and each screen that opens
 * is printed with its visible texts. The first run goes on like a user through language and
 * onboarding to the main screen; a second launch then shows where later runs go.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        System.out.println("== first run");
        Activity screen = launchSplashAndContinue();
        screen = tap(screen, R.id.btn_apply);
        // At most five Next taps, stopping as soon as the returned screen is no longer onboarding,
        // so a longer or stuck onboarding cannot loop forever.
        for (int page = 0; page < 5 && screen instanceof OnBoardingScreenActivity; page++) {
            screen = tap(screen, R.id.tv_next_id);
        }
        System.out.println("== second run");
        // Same application and preferences as the first run within this test method.
        launchSplashAndContinue();
    }

    private Activity launchSplashAndContinue() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Polls in 500 ms steps, up to 15 s of looper time, until the splash reveals its continue
        // button; if the button never appears, the tap is tried anyway.
        for (int i = 0; i < 30 && splash.continueBtn.getVisibility() != View.VISIBLE; i++) {
            idle(500);
        }
        print(splash);
        return tap(splash, R.id.lets_start_id);
    }

    /** Clicks a view of the screen, then follows what opens: a new screen, or a dialog to close. */
    private Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Up to ten rounds of 1500 ms each, so a chain of dialogs gives up after 15 s of simulated
        // time.
        for (int step = 0; step < 10; step++) {
            idle(1500);
            // Robolectric only records which activities were started, so the next one is built and
            // set up by hand from its intent, with its class resolved by name.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    Activity opened = Robolectric.buildActivity(type, next).setup().get();
                    print(opened);
                    return opened;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // No new activity and no dialog showing means the tap stayed on this screen.
            if (dialog == null || !dialog.isShowing()) {
                print(screen);
                return screen;
            }
            View root = dialog.getWindow().getDecorView();
            System.out.println("  dialog: " + texts(root));
            // Prefers the premium close icon and falls back to any text view reading exactly
            // Close.
            View close = dialog.findViewById(R.id.iv_close_premium_id);
            if (close == null) {
                close = findText(root, "Close");
            }
            if (close == null) {
                // A dialog with no way to close it leaves the flow on this screen.
                return screen;
            }
            // Forced visible so the click works whether or not the dialog has revealed the close
            // view yet.
            close.setVisibility(View.VISIBLE);
            close.performClick();
        }
        return screen;
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void print(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }

    /**
     * Walks depth-first in child order and collects the non-empty texts of TextViews that are
     * shown, meaning visible together with all their ancestors.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static View findText(View view, String text) {
        // contentEquals compares against the CharSequence directly, so spanned text matches too;
        // the first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
