package app.customtabs;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.zzbfn;

/**
 * Session callback whose handler is bound to the main looper, so posted runnables run on the UI
 * thread.
 */
public final class SessionCallbackStub extends a.a_2 {
    public final k.a_2 callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SessionCallbackStub(zzbfn adsCallback) {
        this.callback = adsCallback;
    }
}
