/*
 * Binder-side Custom Tabs callback that forwards each event to a wrapped CustomTabsCallback.
 * Binder calls arrive on binder threads, so each one-way event is posted to a handler on the main
 * looper and runs there later, in posting order.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.ICustomTabsCallback;

import com.google.android.gms.internal.ads.zzbfn;

public final class SessionCallbackStub extends ICustomTabsCallback.Stub {
    public final androidx.browser.customtabs.CustomTabsCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The ads callback is stored as the CustomTabsCallback that every forwarded event reaches.
     */
    public SessionCallbackStub(zzbfn adsCallback) {
        this.callback = adsCallback;
    }

    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle extras) {
        handler.post(() -> callback.onNavigationEvent(navigationEvent, extras));
    }

    @Override
    public final void extraCallback(String callbackName, Bundle args) {
        handler.post(new ExtraCallbackRunnable(this, callbackName, args, 0));
    }

    @Override
    public final Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        // This call runs directly on the binder thread because its Bundle must be returned to the
        // caller; posting it would lose the result.
        return callback.extraCallbackWithResult(callbackName, args);
    }

    @Override
    public final void onMessageChannelReady(Bundle extras) {
        handler.post(() -> callback.onMessageChannelReady(extras));
    }

    @Override
    public final void onPostMessage(String message, Bundle extras) {
        handler.post(new ExtraCallbackRunnable(this, message, extras, 1));
    }

    @Override
    public final void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
        handler.post(new RelationshipValidationRunnable(this, relation, requestedOrigin, result, extras));
    }
}
