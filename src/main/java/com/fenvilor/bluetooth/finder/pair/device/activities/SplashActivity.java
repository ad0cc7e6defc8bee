/*
 * Runs the launch screen. onCreate applies the stored theme and language, binds and animates the
 * views, resets ad-session state, and then starts initRemoteConfig: directly for premium users,
 * or, for others, only when the Google consent information already allows ads right after its
 * update request. initRemoteConfig loads XML defaults into Firebase Remote Config, then fetches
 * and activates, and hands the result to a listener on the main thread that is tied to this
 * activity's lifecycle. A delayed runnable is posted on each resume and removed by
 * cancelSplashTimer. Billing callbacks write a premium flag and a monthly price label to shared
 * preferences, and navigateNext picks the next screen from the first-install flag.
 */
package com.fenvilor.bluetooth.finder.pair.device.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import helpers.AnalyticsHelper;

import settings.LocaleHelper;

import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import f6.TaskImpl;
import f6.TaskOnStopCallback;

import billing.ConfigEntry;
import billing.ConfigValue;
import billing.ProductDetails;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import app.bluetooth.scan.SplashClickListener;
import app.bluetooth.scan.SplashConfigListener;
import app.bluetooth.scan.SplashConsentListener;
import app.bluetooth.scan.UiCountdownTimer;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import p3.ActivityBinder;
import p3.BillingCallback;

import kotlin.jvm.internal.Intrinsics;

import event.ScanEvent;

import app.prefs.AdState;

import x8.ConfigGroup;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * Receives billing results through BillingCallback. The view, preference, handler and runnable
 * fields are filled in onCreate, and most methods throw an uninitialized-property exception if
 * they run before that.
 */
public final class SplashActivity extends AppCompatActivity implements BillingCallback {
    public static final int DEFAULT_MODE = 0;

    public Button continueBtn;
    public ImageView rotateImageView;
    public ImageView blinkImage;
    public ProgressBar progressBar;
    public TextView progressText;
    public AdState prefHelper;
    public ConsentInformation consentInformation;
    /**
     * Set to true just before initRemoteConfig is started from the consent path, so a later check
     * of this flag does not start it a second time.
     */
    public boolean consentHandled;
    public int progressPercent;
    /**
     * Delay of 12000 ms, or 12 seconds, that onResume uses when it posts the runnable.
     */
    public final long timeoutMs;
    public Handler handler;
    public app.util.DelayedShowRunnable runnable;

    public SplashActivity() {
        super();
        this.timeoutMs = 12000L;
    }

    /**
     * Removes the pending timeout runnable first, so the delayed task cannot run after the user
     * has been offered the button. It then swaps the progress bar and percentage text for the
     * continue button. It needs the views bound by onCreate.
     */
    public final void showContinueButton() {
        this.cancelSplashTimer();
        View view = this.continueBtn;
        if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueBtn");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
        view = this.progressText;
        if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressText");
            throw null;
        }
        view.setVisibility(View.GONE);
        view = this.progressBar;
        if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onBillingReady() {
    }

    @Override
    public final void onProductDetailsLoaded(ProductDetails details) {
        // Reads the label of the first value in the first group of the first offer. If that label
        // is "Free", the second value's label is stored instead. Null at any level along the chain
        // stores nothing, and an earlier stored label stays as it was.
        if(details != null) {
            List offers = details.h;
            if(offers != null) {
                ConfigEntry firstEntry = (ConfigEntry)offers.get(0);
                if(firstEntry != null) {
                    ConfigGroup firstGroup = firstEntry.group;
                    if(firstGroup != null) {
                        List firstValues = (List)firstGroup.values;
                        if(firstValues != null) {
                            ConfigValue firstValue = (ConfigValue)firstValues.get(0);
                            if(firstValue != null) {
                                String label = firstValue.label;
                                if(Intrinsics.areEqual(label, "Free")) {
                                    // A free first phase means the paid price is in the second one
                                    try {
                                        // Any exception in this block, such as a group with only
                                        // one value, is swallowed, so the preference keeps its
                                        // earlier label.
                                        ConfigEntry entry = (ConfigEntry)offers.get(0);
                                        if(entry != null) {
                                            ConfigGroup group = entry.group;
                                            if(group != null) {
                                                List values = (List)group.values;
                                                if(values != null) {
                                                    ConfigValue paidValue = (ConfigValue)values.get(1);
                                                    if(paidValue != null) {
                                                        if(this.prefHelper == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                                                            throw null;
                                                        }

                                                        String paidLabel = paidValue.label;
                                                        // For values labelled "Free" and "4.99", the stored
                                                        // monthly label becomes "4.99".
                                                        AdState.prefs.edit().putString("setMonthlyPurchase", paidLabel).apply();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    catch(Exception ignored) {
                                    }
                                }
                                else {
                                    if(this.prefHelper == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                                        throw null;
                                    }

                                    // A first value that is not "Free" is taken as the price
                                    // itself and stored unchanged under the same key.
                                    AdState.prefs.edit().putString("setMonthlyPurchase", label).apply();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBillingUnavailable() {
    }

    @Override
    public final void onNotPurchased() {
        if(this.prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }

        // Clears the premium flag that onCreate later reads to decide whether the consent flow
        // runs.
        AdState.setPremium(false);
    }

    @Override
    public final void onPurchased() {
        if(this.prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }

        // Sets the premium flag, so on a later launch onCreate skips the consent request and calls
        // initRemoteConfig directly.
        AdState.setPremium(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdState adState = AdState.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(adState, "getInstance(...)");
        this.prefHelper = adState;
        // Maps the stored hint to a night mode: 0 (also the default) follows the system, 1 forces
        // light, and 2 forces dark. Any other value leaves the current default mode untouched.
        int themeHint = AdState.prefs.getInt("themeHint", SplashActivity.DEFAULT_MODE);
        if(themeHint != 0) {
            if(themeHint != 1) {
                if(themeHint == 2) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
            }
            else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        if(this.prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        // Applies the saved app language before the layout is inflated, falling back to "en" when
        // none is stored.
        String languageCode = AdState.prefs.getString("applanguage", "en");
        Intrinsics.checkNotNullExpressionValue(languageCode, "getAppLanguageCode(...)");
        LocaleHelper.applyLocale(this, languageCode);
        // The layout must be set before the findViewById calls below, or they would find no views.
        this.setContentView(com.fenvilor.bluetooth.finder.pair.device.R.layout.activity_splash);
        View view = this.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.lets_start_id);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.continueBtn = ((Button)view);
        view = this.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.iv_splash_icon_bg);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.rotateImageView = ((ImageView)view);
        view = this.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.iv_blink_id);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.blinkImage = ((ImageView)view);
        view = this.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.pb_circular_id);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.progressBar = ((ProgressBar)view);
        view = this.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.tv_precent_id);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.progressText = ((TextView)view);
        Animation animation = AnimationUtils.loadAnimation(this,
                com.fenvilor.bluetooth.finder.pair.device.R.anim.rotate_anim);
        View animatedView = this.rotateImageView;
        if(animatedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rotateImageView");
            throw null;
        }

        animatedView.startAnimation(animation);
        animation = AnimationUtils.loadAnimation(this,
                com.fenvilor.bluetooth.finder.pair.device.R.anim.blink_anim);
        animatedView = this.blinkImage;
        if(animatedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
            throw null;
        }

        animatedView.startAnimation(animation);
        // Starts the countdown timer object with this activity. Its behaviour is defined outside
        // this class.
        new UiCountdownTimer(this).start();
        new ActivityBinder(this, this);
        app.ads.AdSession adSession = app.ads.AdSession.getInstance();
        // Clears the shared ad session: no active ad, no listener, and the load-attempt count
        // reset to 0, so state from an earlier run does not carry over.
        adSession.getClass();
        app.ads.AdSession.activeAd = null;
        adSession.listener = null;
        adSession.loadAttempts = 0;
        if(this.prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }

        // Stores a count of 3 through AdState on every launch.
        AdState.setCount(3);
        // The handler and runnable are created here, before onResume, which posts the runnable,
        // and cancelSplashTimer, which throws if either is missing.
        this.handler = new Handler();
        this.runnable = new app.util.DelayedShowRunnable(this, 8);
        if(this.prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }

        // Non-premium users go through the consent update. Premium users skip it and go straight
        // to remote config.
        if(!AdState.isPremium()) {
            ConsentRequestParameters consentRequest = new ConsentRequestParameters.Builder().build();
            ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(this);
            Intrinsics.checkNotNullExpressionValue(consentInfo, "getConsentInformation(...)");
            this.consentInformation = consentInfo;
            // The update runs asynchronously. Its success and failure results go to the consent
            // listener and to the event object.
            consentInfo.requestConsentInfoUpdate(this, consentRequest, new SplashConsentListener(this), new ScanEvent(15));
            ConsentInformation currentConsent = this.consentInformation;
            if(currentConsent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                throw null;
            }

            // If consent from an earlier session already allows ads, remote config starts now
            // instead of waiting. The flag keeps this path from starting it twice.
            if(currentConsent.canRequestAds() && !this.consentHandled) {
                this.consentHandled = true;
                this.initRemoteConfig();
            }
        }
        else {
            this.initRemoteConfig();
        }

        View continueView = this.continueBtn;
        if(continueView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("continueBtn");
            throw null;
        }

        // One listener class serves both clicks. The second argument, 0 for the continue button
        // and 1 for the privacy text, tells them apart.
        continueView.setOnClickListener(new SplashClickListener(this, 0));
        ((TextView)this.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.tv_privacy_splash_id))
                .setOnClickListener(new SplashClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        this.cancelSplashTimer();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Removing the runnable while paused keeps the timeout from firing in the background.
        // onResume then posts it again with the full delay.
        this.cancelSplashTimer();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Handler currentHandler = this.handler;
        if(currentHandler != null) {
            app.util.DelayedShowRunnable currentRunnable = this.runnable;
            if(currentRunnable != null) {
                // Each resume posts the runnable with the full 12-second delay, so time spent
                // before a pause does not count toward it.
                currentHandler.postDelayed(currentRunnable, this.timeoutMs);
                return;
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("runnable");
                throw null;
            }
        }

        Intrinsics.throwUninitializedPropertyAccessException("handler");
        throw null;
    }

    @Override
    public final void onStop() {
        this.cancelSplashTimer();
        super.onStop();
    }

    /**
     * Configures, loads defaults for, fetches and activates the default Firebase Remote Config
     * instance. It then delivers the activated result to a SplashConfigListener on the main
     * thread. Defaults parse errors are logged, not thrown, so the fetch still runs.
     */
    public final void initRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = ((com.google.firebase.remoteconfig.RemoteConfigComponent)FirebaseApp.getInstance()
                .get(com.google.firebase.remoteconfig.RemoteConfigComponent.class)).getDefault();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A minimum fetch interval of 0 seconds lets every launch fetch fresh values. The settings
        // task runs asynchronously on the remote config executor.
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        Tasks.call(remoteConfig.executor, new com.google.firebase.remoteconfig.ConfigCallable(remoteConfig, 2, settings));
        Context context = remoteConfig.context;
        HashMap defaults = new HashMap<>();
        // Turns the XML defaults resource into a key-to-value map. Any failure logs an error and
        // leaves the map with whatever entries were read so far.
        parseDefaults: {
            Exception parseError;
            try {
                Resources resources = context.getResources();
                // Without resources, no defaults are read and the map stays empty.
                if(resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                    break parseDefaults;
                }
                XmlPullParser xml = resources.getXml(com.fenvilor.bluetooth.finder.pair.device.R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // The key and value text are collected until the closing "entry" tag. An entry
                // that lacks either part is logged and skipped.
                for(; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if(eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    }
                    else if(eventType == XmlPullParser.END_TAG) {
                        if(xml.getName().equals("entry")) {
                            if(key != null && value != null) {
                                defaults.put(key, value);
                            }
                            else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    }
                    else if(eventType == XmlPullParser.TEXT && tagName != null) {
                        // The hash comparison only narrows the choice, and the equals call
                        // decides. tagKind is 0 for "key", 1 for "value", and -1 for any other
                        // tag, which is logged and skipped.
                        int hashCode = tagName.hashCode();
                        int tagKind;
                        if(hashCode != 106079) {
                            if(hashCode == 111972721 && tagName.equals("value")) {
                                tagKind = 1;
                            }
                            else {
                                tagKind = -1;
                            }
                        }
                        else if(tagName.equals("key")) {
                            tagKind = 0;
                        }
                        else {
                            tagKind = -1;
                        }
                        if(tagKind != 0) {
                            if(tagKind != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            }
                            else {
                                value = xml.getText();
                            }
                        }
                        else {
                            key = xml.getText();
                        }
                    }
                }
                // A normal end of the document skips the error log below.
                break parseDefaults;
            }
            catch(XmlPullParserException e) {
                parseError = e;
            }
            catch(IOException e) {
                parseError = e;
            }
            // Reached only from the two catch blocks. The entries parsed before the failure remain
            // in the map and are still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseError);
        }
        storeDefaults: {
            com.google.firebase.remoteconfig.internal.ConfigContainer container;
            try {
                Date fetchTime = com.google.firebase.remoteconfig.internal.ConfigContainer.DEFAULT_FETCH_TIME;
                JSONArray abtExperiments = new JSONArray();
                JSONObject personalizationMetadata = new JSONObject();
                JSONArray rolloutsMetadata = new JSONArray();
                // The defaults are wrapped in a container with the default fetch time, empty
                // experiment and rollout arrays, and empty personalization metadata, the same
                // shape as a fetched configuration.
                JSONObject configs = new JSONObject(defaults);
                container = new com.google.firebase.remoteconfig.internal.ConfigContainer(configs, fetchTime, abtExperiments, personalizationMetadata, 0L, rolloutsMetadata);
            }
            catch(JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                break storeDefaults;
            }
            // The default cache is filled asynchronously, and its completion is not awaited before
            // the fetch below starts.
            remoteConfig.defaultConfigsCache.put(container).onSuccessTask(t7.DirectExecutor.INSTANCE, new com.google.firebase.remoteconfig.internal.TaskCompletion(19));
        }
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = fetchHandler.metadata;
        metadata.getClass();
        long defaultInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // Reads the fetch interval saved in the metadata preferences. If none is saved, it uses
        // the handler's default interval.
        long minimumFetchInterval = metadata.prefs.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        HashMap headers = new HashMap<>(fetchHandler.customHeaders);
        // Copies the custom headers before adding the fetch-type header, so the handler's own
        // header map is not changed.
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        TaskImpl cachedTask = fetchHandler.fetchedConfigsCache.get();
        com.google.firebase.remoteconfig.internal.FetchRequest fetchRequest = new com.google.firebase.remoteconfig.internal.FetchRequest(fetchHandler, minimumFetchInterval, headers);
        // The fetch starts only once the cached fetched-configuration task has completed.
        // Activation then runs only if the fetch succeeds.
        f6.TaskImpl fetchTask = cachedTask.continueWithTask(fetchHandler.executor, fetchRequest)
                .onSuccessTask(t7.DirectExecutor.INSTANCE, new com.google.firebase.remoteconfig.internal.TaskCompletion(20));
        com.google.firebase.remoteconfig.ActivateListener activateListener = new com.google.firebase.remoteconfig.ActivateListener(remoteConfig);
        f6.TaskImpl activateTask = fetchTask.onSuccessTask(remoteConfig.executor, activateListener);
        SplashConfigListener configListener = new SplashConfigListener(this, remoteConfig, 0);
        f6.TaskListenerWrapper listenerWrapper = new f6.TaskListenerWrapper(f6.UiExecutors.MAIN, configListener);
        // The wrapper is queued on the activate task and runs the listener on the main executor.
        activateTask.listenerQueue.add(listenerWrapper);
        // Tie the listener to this activity's lifecycle so it is dropped when the activity stops
        WeakHashMap fragmentsByActivity = l5.SupportLifecycleFragmentImpl.fragmentsByActivity;
        Reference reference = (WeakReference)fragmentsByActivity.get(this);
        l5.SupportLifecycleFragmentImpl lifecycleFragment;
        // Reuses the lifecycle fragment cached for this activity. If the weak reference is missing
        // or cleared, it looks the fragment up by tag in the fragment manager.
        if(reference == null || (lifecycleFragment = (l5.SupportLifecycleFragmentImpl)reference.get()) == null) {
            try {
                lifecycleFragment = (l5.SupportLifecycleFragmentImpl)this.getSupportFragmentManager()
                        .findFragmentByTag("SupportLifecycleFragmentImpl");
            }
            catch(ClassCastException e) {
                // A fragment with this tag but of another class is a conflicting registration and
                // is reported as an illegal state.
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            // A fragment that is being removed cannot be reused, so a new one is added. Committing
            // while allowing state loss lets this work even after the activity's state has been
            // saved.
            if(lifecycleFragment == null || lifecycleFragment.isRemoving()) {
                lifecycleFragment = new l5.SupportLifecycleFragmentImpl();
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(lifecycleFragment, "SupportLifecycleFragmentImpl");
                transaction.commitAllowingStateLoss();
            }
            // The cache holds only weak references, so the map entry does not keep the activity's
            // fragment alive.
            fragmentsByActivity.put(this, new WeakReference<>(lifecycleFragment));
        }
        TaskOnStopCallback stopCallback;
        // Finding or creating the stop callback under the fragment's lock keeps two callers from
        // creating separate callbacks for the same fragment.
        synchronized(lifecycleFragment) {
            stopCallback = (TaskOnStopCallback)lifecycleFragment.getCallbackOrNull(TaskOnStopCallback.class, "TaskOnStopCallback");
            if(stopCallback == null) {
                stopCallback = new TaskOnStopCallback(lifecycleFragment);
            }
        }
        synchronized(stopCallback.listeners) {
            // The wrapper is held weakly and added under the list's own lock, since other threads
            // may read this list.
            stopCallback.listeners.add(new WeakReference(listenerWrapper));
        }
        activateTask.flushIfComplete();
    }

    /**
     * Chooses the next screen from the first-install flag, which defaults to true when it has
     * never been stored. It logs analytics events whose names carry adShown; for example, a
     * returning user with adShown false logs "old_user_splash_ad_false".
     */
    public final void navigateNext(boolean adShown) {
        if(this.prefHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }

        Intent intent;
        if(AdState.prefs.getBoolean("getIsFirstTimeInstalled", true)) {
            AnalyticsHelper.logEvent(this, "splash_to_language");
            AnalyticsHelper.logEvent(this, "new_user_splash_ad_" + adShown);
            // First-time users go to language selection, and the extra tells that screen it was
            // opened from the splash.
            intent = new Intent(this, SelectAppLanguageActivity.class).putExtra("isFromSplash", true);
            Intrinsics.checkNotNull(intent);
        }
        else {
            AnalyticsHelper.logEvent(this, "old_user_splash_ad_" + adShown);
            AnalyticsHelper.logEvent(this, "splash_to_main");
            intent = new Intent(this, MainActivity.class);
        }

        this.startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        this.finish();
    }

    /**
     * Removes any pending post of the runnable. It throws if called before onCreate has created
     * the handler and runnable, which includes the lifecycle callbacks and showContinueButton.
     */
    public final void cancelSplashTimer() {
        Handler currentHandler = this.handler;
        if(currentHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }

        app.util.DelayedShowRunnable currentRunnable = this.runnable;
        if(currentRunnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }

        currentHandler.removeCallbacks(currentRunnable);
    }
}
