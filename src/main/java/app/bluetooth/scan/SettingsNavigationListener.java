/*
 * Receives the interstitial result for two settings entries and opens the chosen screen
 * afterwards. Option 0 leads to OnBoardingScreenActivity and any other value to
 * SelectAppLanguageActivity. In both cases a shown ad first resets the AdState count to 0, after
 * getPrefHelper confirms that prefHelper is set.
 */
package app.bluetooth.scan;

import android.content.Intent;

import com.fenvilor.bluetooth.finder.pair.device.activities.OnBoardingScreenActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.SelectAppLanguageActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.SettingsActivity;

import app.ads.ShowResultCallback;
import app.prefs.AdState;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsNavigationListener implements ShowResultCallback {
    public final SettingsActivity activity;
    public final int option;

    public SettingsNavigationListener(SettingsActivity settingsActivity, int option) {
        this.option = option;
        this.activity = settingsActivity;
    }

    @Override
    public final void onResult(boolean adShown) {
        SettingsActivity settingsActivity = this.activity;
        switch (option) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (adShown) {
                    settingsActivity.getPrefHelper();
                    AdState.setCount(0);
                }
                settingsActivity.startActivity(new Intent(settingsActivity, OnBoardingScreenActivity.class));
                // SettingsActivity is not finished, so back from the opened screen returns to
                // settings, unlike the scan callbacks that call finish.
                return;
            default:
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                if (adShown) {
                    settingsActivity.getPrefHelper();
                    AdState.setCount(0);
                }
                settingsActivity.startActivity(new Intent(settingsActivity, SelectAppLanguageActivity.class));
                return;
        }
    }
}
