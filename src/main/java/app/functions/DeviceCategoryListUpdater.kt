package app.functions

import com.fenvilor.bluetooth.finder.pair.device.activities.ManualConnectActivity
import model.DeviceCategory

/**
 * Receives the device categories ManualConnectActivity observes and shows them in its list. The
 * kind (6) is the only one in use.
 */
class DeviceCategoryListUpdater(private val activity: ManualConnectActivity, kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        activity.adapter.items = value as List<DeviceCategory>
        // The whole list is replaced, so the full redraw is needed.
        activity.adapter.notifyDataSetChanged()
    }
}
