/*
 * Coroutine body that stops an ongoing Bluetooth discovery on the detail activity's adapter.
 * invoke builds a fresh instance through create and runs invokeSuspend once with Unit; that call
 * never suspends, so invoke returns Unit directly.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;

import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceDetailActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CancelDiscoveryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FindMyBltDeviceDetailActivity activity;

    public CancelDiscoveryCoroutine(FindMyBltDeviceDetailActivity findMyBltDeviceDetailActivity, Continuation continuation) {
        // Arity 2 matches Function2's two arguments: scope and continuation.
        super(2, continuation);
        this.activity = findMyBltDeviceDetailActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CancelDiscoveryCoroutine cancelDiscoveryCoroutine = (CancelDiscoveryCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        cancelDiscoveryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CancelDiscoveryCoroutine(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the adapter is touched.
        kotlin.ResultKt.throwOnFailure(result);
        FindMyBltDeviceDetailActivity findMyBltDeviceDetailActivity = this.activity;
        BluetoothAdapter bluetoothAdapter = findMyBltDeviceDetailActivity.bluetoothAdapter;
        // Cancelling only while discovering makes the body a no-op otherwise. The field is read
        // again before cancelDiscovery, so a value cleared in between is skipped rather than
        // dereferenced.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            BluetoothAdapter currentAdapter = findMyBltDeviceDetailActivity.bluetoothAdapter;
            if (currentAdapter != null) {
                currentAdapter.cancelDiscovery();
            }
        }
        return Unit.INSTANCE;
    }
}
