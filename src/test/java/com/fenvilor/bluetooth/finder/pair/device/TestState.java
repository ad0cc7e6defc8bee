package com.fenvilor.bluetooth.finder.pair.device;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Collection;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.google.android.gms.internal.play_billing.a_2;

import app.ads.InterstitialManager;
import app.prefs.AdState;

/**
 * Robolectric keeps static fields from one test to the next while each test gets a new
 * application: tests call this first so the app's singletons start from this application's
 * empty preferences, as on a fresh install. AppCompat's list of live activities is emptied too, so
 * that a night-mode change does not try to recreate an earlier test's activities.
 */
public final class TestState {
    private TestState() {
    }

    public static Context reset() {
        Context app = RuntimeEnvironment.getApplication();
        // This is the file name of the app's default shared preferences: the package name plus
        // "_preferences".
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // Both fields point at the same fresh preferences.
        AdState.prefs = prefs;
        AdState.preferences = prefs;
        AdState.setCount(0);
        // Cleared so the next use builds the manager against this test's application.
        InterstitialManager.instance = null;
        a_2.clear();
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        return app;
    }
}
