/*
 * Covers the language picker and the onboarding pages in both ways they are reached: from
 * start-up, marked by the isFromSplash extra, and from settings without it. The picked code is
 * stored under applanguage in AdState.prefs, and onboarding then shows its strings in that
 * language. The flag decides whether finishing moves on, to onboarding and then main, or just
 * closes the screen. Delayed steps are run by advancing the main looper with idle.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.TestState;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.AdState;

/** Language selection and onboarding as start-up and settings open them. */
@RunWith(RobolectricTestRunner.class)
public class LanguageOnboardingTest {
    private Application app;

    @Before
    public void setUp() {
        TestState.reset();
        // Takes the application from the runtime rather than from reset's return value.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void applyFromStartUpSavesCodeAndOpensOnboardingInThatLanguage() {
        SelectAppLanguageActivity activity = Robolectric.buildActivity(SelectAppLanguageActivity.class,
                new Intent(app, SelectAppLanguageActivity.class).putExtra("isFromSplash", true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_languages_id);
        // Position 2 is French, as the stored code fr shows.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.btn_apply).performClick();

        assertEquals("fr", AdState.prefs.getString("applanguage", null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OnBoardingScreenActivity.class.getName(), next.getComponent().getClassName());
        // The flag is passed on, so onboarding still behaves as part of start-up.
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        OnBoardingScreenActivity onboarding = Robolectric.buildActivity(OnBoardingScreenActivity.class, next).setup().get();
        // Suivant shows that onboarding's button text already follows the saved language.
        assertEquals("Suivant", ((TextView) onboarding.findViewById(R.id.tv_next_id)).getText().toString());
    }

    /** From settings the saved language is the checked row, so Apply without a pick keeps it. */
    @Test
    public void applyFromSettingsWithoutAPickKeepsTheSavedLanguage() {
        // commit writes at once, so the picker sees fr when it is built.
        AdState.prefs.edit().putString("applanguage", "fr").commit();
        SelectAppLanguageActivity activity = Robolectric.buildActivity(SelectAppLanguageActivity.class,
                new Intent(app, SelectAppLanguageActivity.class)).setup().get();
        activity.findViewById(R.id.btn_apply).performClick();
        // The looper runs 1.5 s, so any delayed step of Apply has happened before the checks.
        idle(1500);

        assertEquals("fr", AdState.prefs.getString("applanguage", null));
        // Coming from settings, Apply starts no new screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Fresh install, so ads apply: the premium offer is closed and, with no ad ready, main opens. */
    @Test
    public void lastPageFinishesToMainFromStartUp() {
        OnBoardingScreenActivity activity = Robolectric.buildActivity(OnBoardingScreenActivity.class,
                new Intent(app, OnBoardingScreenActivity.class).putExtra("isFromSplash", true)).setup().get();
        TextView next = activity.findViewById(R.id.tv_next_id);
        // Three taps move from the first page to the fourth, where the button reads Get started.
        for (int page = 0; page < 3; page++) {
            next.performClick();
            idle(500);
        }
        assertEquals(activity.getString(R.string.get_started), next.getText().toString());
        assertEquals(activity.getString(R.string.tutorial4), activity.tutorialText.getText().toString());

        next.performClick();
        // The looper runs 600 ms, so the premium dialog has been shown before getLatestDialog
        // reads it.
        idle(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close_premium_id).performClick();
        idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Main is started and onboarding finishes, so Back cannot return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipFromSettingsGoesBack() {
        OnBoardingScreenActivity activity = Robolectric.buildActivity(OnBoardingScreenActivity.class,
                new Intent(app, OnBoardingScreenActivity.class)).setup().get();
        // Closing from settings only finishes the screen; no next screen is started.
        activity.findViewById(R.id.iv_close_tutorial_id).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Advances the main-thread clock by the given time, running every task due within it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
