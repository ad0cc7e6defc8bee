// Stand-in for androidx.browser's ICustomTabsService.Stub.Proxy under its minified name: the
// service's binder (n), which the session transacts with itself.
package a;

import android.os.IBinder;

public final class c_2 implements e_2 {
    public final IBinder n;

    public c_2(IBinder remote) {
        this.n = remote;
    }

    @Override
    public IBinder asBinder() {
        return n;
    }
}
