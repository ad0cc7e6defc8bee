/*
 * Sends session data to a Custom Tabs service by writing a binder transaction by hand. The
 * constructor stores the service binder, the callback stub and the component name. sendSessionData
 * packs the callback, the string and a bundle in AIDL order and calls transaction code 8 on the
 * service. It holds lock throughout, so calls from several threads do not interleave.
 */
package app.customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionTransactor {
    public final Object lock;
    public final ICustomTabsCallback callback;
    public final ComponentName componentName;
    public final ICustomTabsService service;
    public final PendingIntent sessionPendingIntent;

    public CustomTabsSessionTransactor(ICustomTabsService service, SessionCallbackStub callback, ComponentName componentName) {
        Object obj = new Object();
        this.lock = obj;
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
        this.sessionPendingIntent = null;
    }

    public final void sendSessionData(String sessionData) {
        Bundle bundle = new Bundle();
        PendingIntent pendingIntent = this.sessionPendingIntent;
        if (pendingIntent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
        // A RemoteException from the call is caught and dropped, so a dead service makes this
        // method return silently.
        synchronized (this.lock) {
            try {
                IInterface callbackInterface = this.callback;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is written as a null binder rather than causing a failure.
                    data.writeStrongBinder(callbackInterface != null ? callbackInterface.asBinder() : null);
                    data.writeString(sessionData);
                    // The 1 marks a non-null Parcelable ahead of the bundle, which AIDL-generated
                    // code expects to see before reading it.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (!this.service.asBinder().transact(8, data, reply, 0)) {
                        ICustomTabsService.Stub.getDefaultImpl();
                    }
                    // readException throws on the caller's thread if the service reported an
                    // exception; the int result after it is read and discarded.
                    reply.readException();
                    reply.readInt();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when the
                    // transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            } catch (RemoteException unused) {
            }
        }
    }
}
