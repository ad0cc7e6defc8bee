/*
 * Binder proxy for IObjectWrapper that wraps the given IBinder under that interface descriptor.
 */
package app.wrapper;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class ObjectWrapperProxy extends BinderProxyBase implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
    }


}
