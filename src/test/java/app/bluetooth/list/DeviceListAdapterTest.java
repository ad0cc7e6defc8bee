/*
 * Runs both device-list adapter kinds, 0 and 1, over one table of device classes and expected
 * icons, so the class-to-icon choice must hold in each list. The reset test state goes to the
 * grant helper before the paired-devices screen is built to serve as the adapter's host.
 */
package app.bluetooth.list;

import static com.fenvilor.bluetooth.finder.pair.device.TestDevices.device;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.TestDevices;
import com.fenvilor.bluetooth.finder.pair.device.TestState;
import com.fenvilor.bluetooth.finder.pair.device.activities.BltPairedDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceListAdapterTest {
    @Test
    public void iconFollowsTheDeviceClassGroupInBothDeviceLists() {
        TestDevices.grant(TestState.reset());
        BltPairedDeviceActivity host = Robolectric.buildActivity(BltPairedDeviceActivity.class).setup().get();
        // Device class -> icon: computers, phones, audio, headsets, car audio, wearables, the rest.
        int[][] groups = {
                {268, R.drawable.icon_laptop}, {1080, R.drawable.icon_laptop}, {524, R.drawable.icon_phone},
                {1044, R.drawable.icon_speaker}, {1048, R.drawable.icon_headphones}, {1028, R.drawable.icon_headphones},
                {1056, R.drawable.icon_car}, {1796, R.drawable.icon_watch}, {1812, R.drawable.icon_blt_tethering}};
        for (int kind = 0; kind <= 1; kind++) {
            DeviceListAdapter adapter = new DeviceListAdapter(host, kind);
            for (int i = 0; i < groups.length; i++) {
                // The index fills the last address byte, so each entry is a distinct device. Name
                // and bond state are fixed, so only the class varies, and each kind's fresh
                // adapter makes positions match the table again.
                BluetoothDevice device = device(String.format("00:11:22:33:44:%02d", i), "D", groups[i][0], BluetoothDevice.BOND_NONE);
                adapter.addDevice(device);
                // Each entry gets a new holder bound at the position just added, so no icon from
                // an earlier binding is left to read.
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
                adapter.onBindViewHolder(holder, i);
                ImageView icon = holder.itemView.findViewById(R.id.iv_device_icon_id);
                assertEquals("class " + groups[i][0], groups[i][1], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }
}
