/*
 * Coroutine body that cancels the detail activity's Bluetooth discovery unless a flag fixed at
 * construction says to keep scanning. invoke obtains a fresh instance through create, which
 * carries both the flag and the activity forward, and then runs the body once with Unit. With the
 * flag false, the body cancels only when the adapter exists and is discovering.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;

import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceDetailActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConditionalCancelDiscoveryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * true leaves discovery running; false cancels it if active.
     */
    public final boolean keepScanning;

    public final FindMyBltDeviceDetailActivity activity;

    public ConditionalCancelDiscoveryCoroutine(boolean keepScanning, FindMyBltDeviceDetailActivity findMyBltDeviceDetailActivity, Continuation continuation) {
        super(2, continuation);
        this.keepScanning = keepScanning;
        this.activity = findMyBltDeviceDetailActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConditionalCancelDiscoveryCoroutine conditionalCancelDiscoveryCoroutine = (ConditionalCancelDiscoveryCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        conditionalCancelDiscoveryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Both the flag and the activity are passed on, so the instance that actually runs keeps
        // the caller's choice.
        return new ConditionalCancelDiscoveryCoroutine(this.keepScanning, this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the flag is checked.
        kotlin.ResultKt.throwOnFailure(result);
        // For example, keepScanning false with the adapter discovering leads to cancelDiscovery;
        // keepScanning true returns Unit at once.
        if (!this.keepScanning) {
            FindMyBltDeviceDetailActivity findMyBltDeviceDetailActivity = this.activity;
            BluetoothAdapter bluetoothAdapter = findMyBltDeviceDetailActivity.bluetoothAdapter;
            // A null adapter or an idle one skips the cancel; the second read guards against the
            // field being cleared between the checks.
            if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
                BluetoothAdapter currentAdapter = findMyBltDeviceDetailActivity.bluetoothAdapter;
                if (currentAdapter != null) {
                    currentAdapter.cancelDiscovery();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
