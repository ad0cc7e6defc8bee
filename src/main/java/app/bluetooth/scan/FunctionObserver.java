/*
 * Wraps a DeviceCategoryListUpdater as a lifecycle Observer, passing each changed value straight
 * to its invoke.
 */
package app.bluetooth.scan;

import androidx.lifecycle.Observer;

import app.functions.DeviceCategoryListUpdater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 callback;

    public FunctionObserver(DeviceCategoryListUpdater updater) {
        this.callback = updater;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both rest on the wrapped callback, so two wrappers around the same
        // updater compare equal.
        if ((obj instanceof Observer) && obj != null && (obj instanceof FunctionObserver)) {
            return Intrinsics.areEqual(this.callback, ((FunctionObserver) obj).callback);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
