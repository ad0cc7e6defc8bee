package app.devices;

import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

import builders.CoroutineBuilders;

import continuation.CoroutineContext;

import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import app.coroutines.impl.Job;
import coroutines.SupervisorJobImpl;

import handler.HandlerContext;

import internal.MainDispatcherLoader;

import java.util.HashMap;

import scheduling.DefaultScheduler;

/**
 * Constructing this view model immediately starts loading the device list.
 */
public final class DeviceViewModel extends ViewModel {

    public final d0_2 deviceList;

    public DeviceViewModel() {

        this.deviceList = new d0_2();
        // Reuse the coroutine scope stored under the job key, creating it on first use.
        HashMap hashMap = this.a;
        Object existingScope;
        // With no map there is nothing to look up, so a new scope is created below.
        if (hashMap == null) {
            existingScope = null;
        } else {
            synchronized (hashMap) {
                existingScope = this.a.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        CoroutineScope scope = (CoroutineScope) existingScope;

        if (scope == null) {
            // With a supervisor job, a failing child does not cancel its sibling coroutines in
            // this scope.
            Job job = new SupervisorJobImpl(null);
            DefaultScheduler defaultDispatcher = Dispatchers.Default;
            CoroutineContext coroutineContext = job.plus(((HandlerContext) MainDispatcherLoader.dispatcher).immediate);
            scope = (CoroutineScope) c(new CloseableCoroutineScope(coroutineContext), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        }
        // The launch overrides the scope's main dispatcher with IO, so the loader runs off the
        // main thread.
        CoroutineBuilders.launch(scope, Dispatchers.IO, 0, new DeviceListLoader(this, null), 2);
    }
}
