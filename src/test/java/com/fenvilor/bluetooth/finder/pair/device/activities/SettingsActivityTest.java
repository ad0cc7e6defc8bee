/*
 * Tests the settings entries: the theme bottom sheet, languages, share and feedback. Three helpers
 * open the sheet, press its apply button and fetch it as the first fragment of the support
 * fragment manager. A theme choice is stored as themeHint in AdState.prefs and applied through
 * AppCompatDelegate. setUp builds a fresh activity after TestState.reset(), and the theme test
 * builds another after a night mode is applied.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.TestState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AdState;

/** The settings screen as the main screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Application app;
    private SettingsActivity activity;

    @Before
    public void setUp() {
        TestState.reset();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Dark saves 2 and sets dark mode; the sheet opens with the saved choice checked; system saves 0 and follows the system. */
    @Test
    public void themeSheetSavesAndAppliesChoice() {
        openThemeSheet().findViewById(R.id.dark_radio).performClick();
        applyTheme();
        assertEquals(2, AdState.prefs.getInt("themeHint", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Applying a night mode recreates the screen; the sheet is opened again on a fresh one.
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View sheet = openThemeSheet();
        // The sheet reads the stored hint 2 and opens with dark already checked.
        assertTrue(((RadioButton) sheet.findViewById(R.id.dark_radio)).isChecked());
        sheet.findViewById(R.id.system_default).performClick();
        applyTheme();
        assertEquals(0, AdState.prefs.getInt("themeHint", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void languagesOpensLanguageSelection() {
        activity.findViewById(R.id.tv_languages_id).performClick();
        assertEquals(SelectAppLanguageActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        activity.findViewById(R.id.tv_share_app_id).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is nested in the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void feedbackWithoutGmailShowsToast() {
        activity.findViewById(R.id.tv_customer_id).performClick();
        // Expects the fallback toast, since the Robolectric environment provides no Gmail app.
        assertEquals("Gmail app not found", ShadowToast.getTextOfLatestToast());
    }

    private View openThemeSheet() {
        activity.findViewById(R.id.tv_themes_id).performClick();
        // Idling lets the fragment transaction commit, so the sheet has a view to return.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet().requireView();
    }

    private void applyTheme() {
        DialogFragment sheet = sheet();
        sheet.requireView().findViewById(R.id.btn_apply_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment sheet() {
        // Relies on the sheet being the first fragment in the manager; if another fragment came
        // first, the cast or the lookup would hit the wrong one.
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }
}
