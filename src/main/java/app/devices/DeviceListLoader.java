/*
 * Coroutine body that builds a fixed list of six DeviceCategory entries, each with a label, an
 * icon and a string resource, and posts it to the owning view model's deviceList. invoke makes a
 * fresh instance bound to the same view model and runs it at once, and the body finishes without
 * ever suspending.
 */
package app.devices;

import kotlin.Unit;

import com.fenvilor.bluetooth.finder.pair.device.R;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;

import model.DeviceCategory;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeviceListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceViewModel viewModel;

    /**
     * The arity of 2 matches Function2, whose two arguments are the coroutine scope and the
     * continuation.
     */
    public DeviceListLoader(DeviceViewModel deviceViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = deviceViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope, so each invoke runs a new instance that shares only the view
        // model with this one.
        DeviceListLoader loader = (DeviceListLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped and Unit is returned, because the body completes
        // in one pass.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DeviceListLoader(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any list is built.
        ResultKt.throwOnFailure(result);
        // The list order is the order observers receive, with headphones first and watch last.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DeviceCategory("Bluetooth Headphones", R.drawable.icon_headphones, R.string.Bluetooth_Headphones));
        arrayList.add(new DeviceCategory("Bluetooth Mobile", R.drawable.icon_phone, R.string.Bluetooth_Mobile));
        arrayList.add(new DeviceCategory("Bluetooth Speaker", R.drawable.icon_speaker, R.string.Bluetooth_Speaker));
        arrayList.add(new DeviceCategory("Bluetooth Laptop", R.drawable.icon_laptop, R.string.Bluetooth_Laptop));
        arrayList.add(new DeviceCategory("Bluetooth Car", R.drawable.icon_car, R.string.Bluetooth_Car));
        arrayList.add(new DeviceCategory("Bluetooth Watch", R.drawable.icon_watch, R.string.Bluetooth_Watch));
        // postValue is used because DeviceViewModel launches this loader on the IO dispatcher, off
        // the main thread, and LiveData delivers the value to observers on the main thread.
        this.viewModel.deviceList.postValue(arrayList);
        return Unit.INSTANCE;
    }
}
