package devicedetail

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceDetailActivity
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

/**
 * The detail screen's discovery receiver (kind 4, the only kind in use). Each reading of the shown
 * device updates its distance, texts and gauge; when a discovery ends another one starts, so the
 * readings keep coming.
 */
class DeviceDistanceReceiver(private val activity: FindMyBltDeviceDetailActivity, val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothDevice.ACTION_FOUND -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // Readings of other devices found by the same discovery are dropped.
                if (device == null || device.address != activity.deviceAddress) return
                // Worked values: -69 dBm gives 1.0 m, -79 gives 10^0.5 = 3.162 m, and -89 gives
                // 10.0 m.
                val rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE).toInt()
                // The estimate of the signal-strength rows: -69 dBm at 1 m, exponent 20, three decimals.
                val distance = BigDecimal(10.0.pow(((-69 - rssi) / 20.0f).toDouble()))
                    .setScale(3, RoundingMode.HALF_EVEN).toDouble()
                // All fields are set before updateDistanceViews and the gauge, so both read this
                // reading.
                activity.bluetoothDevice = device
                activity.distanceInMeter = "$distance m"
                activity.distanceInRssi = rssi.toString()
                activity.distanceValue = distance
                FindMyBltDeviceDetailActivity.updateDistanceViews(activity)
                activity.setSpeedometerByDistance(distance)
            }
            BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> activity.startDiscovery()
        }
    }
}
