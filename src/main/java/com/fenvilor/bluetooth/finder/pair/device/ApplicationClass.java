package com.fenvilor.bluetooth.finder.pair.device;

import android.app.Application;

/**
 * The application; its instance is kept so that code without a Context at hand (the interstitial
 * reload after a dismissal) can still reach one.
 */
public final class ApplicationClass extends Application {
    public static ApplicationClass instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so it is still null in code that runs earlier, such as a
        // ContentProvider's onCreate.
        instance = this;
    }
}
