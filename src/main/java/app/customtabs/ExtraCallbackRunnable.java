/*
 * Deferred call into the wrapped CustomTabsCallback, posted by SessionCallbackStub to the main
 * thread. One class serves two callback methods: name carries the callback name for extraCallback
 * or the message text for onPostMessage, and extras passes through unchanged.
 */
package app.customtabs;

import android.os.Bundle;

public final class ExtraCallbackRunnable implements Runnable {
    // 0: extra callback, otherwise: post message
    public final int callbackType;
    public final Bundle extras;
    public final String name;
    public final SessionCallbackStub stub;

    public ExtraCallbackRunnable(SessionCallbackStub sessionCallbackStub, String name, Bundle extras, int callbackType) {
        this.callbackType = callbackType;
        this.stub = sessionCallbackStub;
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void run() {
        Bundle bundle = this.extras;
        String message = this.name;
        SessionCallbackStub sessionCallbackStub = this.stub;
        switch (callbackType) {
            case 0:
                sessionCallbackStub.callback.extraCallback(message, bundle);
                return;
            // Any type other than 0 is treated as a post message; SessionCallbackStub only uses 1.
            default:
                sessionCallbackStub.callback.onPostMessage(message, bundle);
                return;
        }
    }
}
