/*
 * Loads and shows one interstitial at a time through a shared singleton whose public fields are
 * also written by the load and full-screen listeners. loadAd starts an asynchronous request that
 * InterstitialLoadListener completes; showIfNeeded applies pref-driven gating and a time cap
 * before showAd either shows the stored ad, optionally behind a full-screen loading dialog, or
 * answers false and triggers a load. loadIfNeeded caps request counts and falls back to a
 * long-wait rule once the cap is reached.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.appcompat.app.AppCompatActivity;

import com.fenvilor.bluetooth.finder.pair.device.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.bluetooth.scan.SplashConsentListener;

import app.prefs.AdState;

public final class InterstitialManager {
    public static InterstitialManager instance;

    public AdState settings;
    public SplashConsentListener splashListener;
    public View loadingView;
    public InterstitialAd ad;
    public Dialog loadingDialog;
    public boolean loading = false;
    /**
     * Incremented by every loadAd call, including ad-free calls that return early, and never reset
     * here; once it reaches the setCounter pref, loadIfNeeded takes the long-wait path.
     */
    public int loadAttempts;
    /**
     * Counts loadIfNeeded calls made past the attempt limit; reset to 0 only when a long-wait load
     * starts.
     */
    public int longWaitCount;
    /**
     * Epoch millis of the last dismissal; while it is 0 the elapsed seconds equal the time since
     * the epoch, so the 18-second cap passes.
     */
    public long lastShownTime = 0L;
    public long lastLoadTime = 0L;

    public final FullScreenAdListener fullScreenListener = new FullScreenAdListener(this);
    public ShowResultCallback callback;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }



    /**
     * Truncates to whole seconds, for example 18,900 ms elapsed gives 18, which does not pass the
     * strict greater-than-18 check in showIfNeeded.
     */
    public static int getElapsedSeconds(long eventTime) {
        long current = Calendar.getInstance().getTimeInMillis();
        long elapsedMillis = current - eventTime;
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
        Log.d("TAG", "InterstitialManager: CAPPING_TIME -->" + seconds);
        return seconds;
    }

    public final void loadAd(Context context) {
        // loading is set before the ad-free check, so after that early return it stays true and
        // later loadIfNeeded calls log already in progress.
        loading = true;
        loadAttempts++;

        AdState.from(context);
        if (AdState.isAdFree()) {
            return;
        }

        // Schedule a delayed task 6 seconds after the load starts
        try {
            // new Handler() binds to the calling thread's Looper and throws on a thread without
            // one; the catch lets the load continue without the 6-second timeout.
            new Handler().postDelayed(new AdLoadTimeout(this, 11), 6000);
        } catch (Exception ignored) {
        }

        try {
            // This is the time the 14-second long-wait check in loadIfNeeded measures from.
            lastLoadTime = Calendar.getInstance().getTimeInMillis();
            String adUnitId = context.getString(R.string.interstitial_ad_id);

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(
                    context,
                    adUnitId,
                    adRequest,
                    new InterstitialLoadListener(this)
            );
        } catch (Exception e) {
        } catch (VerifyError e) {
        }
    }

    /**
     * Example with the default setCounter of 2: the first two calls load only when idle with no
     * stored ad; after that, loading and ad are not checked, and a load happens only if isExtraAds
     * is true and either longWaitCount has reached 3 or at least 14 s have passed since the last
     * load.
     */
    public final void loadIfNeeded(Context context) {
        int attempts = loadAttempts;
        AdState.from(context);
        if (attempts >= AdState.prefs.getInt("setCounter", 2)) {
            Log.d("TAG", "InterstitialManager: load counter end");

            if (longWaitCount >= 3 || getElapsedSeconds(lastLoadTime) >= 14) {
                AdState.from(context);
                if (AdState.prefs.getBoolean("isExtraAds", false)) {
                    Log.d("TAG", "InterstitialManager: load call after long wait");
                    longWaitCount = 0;
                    loadAd(context);
                }
            }
            // Runs after a long-wait load too, so the counter restarts at 1 rather than 0.
            longWaitCount++;
        } else {
            if (!loading && ad == null) {
                Log.d("TAG", "InterstitialManager: load fun new load call");
                loadAd(context);
            } else {
                Log.d("TAG", "InterstitialManager: already in progress");
            }
        }
    }

    /**
     * When ads are enabled and not ad-free: below the firebaseActCounter limit (default 2) the ad
     * shows only if more than 18 s passed since the last dismissal, otherwise it answers false and
     * bumps the count; at or above the limit it shows with no time cap.
     */
    public final void showIfNeeded(AppCompatActivity host, ShowResultCallback callback, boolean useLoadingView) {
        if (settings == null) {
            settings = AdState.from(host);
        }

        Log.d("TAG", "InterstitialManager: showInterstitial method call");

        if (AdState.prefs.getBoolean("getIsShowAd", true) && !AdState.isAdFree()) {
            if (AdState.getCount() < AdState.prefs.getInt("firebaseActCounter", 2)) {
                if (getElapsedSeconds(lastShownTime) > 18) {
                    Log.d("TAG", "InterstitialManager: CAPPING_TIME exceed to show ad");
                    showAd(host, callback, useLoadingView);
                    return;
                } else {
                    Log.d("TAG", "InterstitialManager: user action count not greater than 2");
                    callback.onResult(false);
                    AdState.setCount(AdState.getCount() + 1);
                }
            } else {
                showAd(host, callback, useLoadingView);
            }
        } else {
            Log.d("TAG", "InterstitialManager: show ad false");
            callback.onResult(false);
            return;
        }
    }

    /**
     * Stores the callback for FullScreenAdListener to answer later; with no ad it answers false at
     * once and asks for a load only if none is running.
     */
    public final void showAd(AppCompatActivity host, ShowResultCallback callback, boolean useLoadingView) {
        this.callback = callback;
        InterstitialAd ad = this.ad;
        if (ad != null) {
            if (useLoadingView) {
                try {
                    loadingDialog = new Dialog(host);
                    // A view inflated with another activity is not reused, so this singleton
                    // holds a finished activity's view only until the next show.
                    if (loadingView == null || loadingView.getContext() != host) {
                        loadingView = LayoutInflater.from(host).inflate(R.layout.ad_load_dialog, null);
                    }
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) loadingView.getParent()).removeAllViews();
                    }
                    try {
                        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    } catch (Exception ignored) {
                    }
                    // FEATURE_NO_TITLE must be requested before setContentView, which is why it
                    // comes first.
                    loadingDialog.requestWindowFeature(1);
                    loadingDialog.setContentView(loadingView);
                    // -1 is MATCH_PARENT for both width and height, so the dialog covers the
                    // screen.
                    loadingDialog.getWindow().setLayout(-1, -1);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();
                } catch (Exception ignored) {
                }
                // On this path the ad is not shown here; ShowAdRunnable receives the host and
                // callback 900 ms later, and it is posted even if the dialog setup above failed.
                new Handler().postDelayed(new ShowAdRunnable(this, host, callback, 10), 900);
            } else {
                ad.show(host);
            }
        } else {
            callback.onResult(false);
            if (!loading) {
                Log.d("TAG", "InterstitialManager: load call in show method");
                loadIfNeeded(host);
            }
        }
    }
}
