package devicedetail

import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceDetailActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that starts Bluetooth discovery on the detail screen's adapter, the counterpart of
 * CancelDiscoveryCoroutine; a missing adapter does nothing.
 */
@Suppress("FunctionName", "MissingPermission")
fun StartDiscoveryCoroutine(activity: FindMyBltDeviceDetailActivity): suspend CoroutineScope.() -> Unit = {
    activity.bluetoothAdapter?.startDiscovery()
}
