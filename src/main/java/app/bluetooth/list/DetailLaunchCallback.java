/*
 * Opens the device detail screen after the interstitial step, passing one signal-strength row's
 * data as intent extras. DeviceClickListener builds it with the same six values that
 * DeviceListAdapter's bind gave that listener. onResult is the only method with behaviour. When it
 * receives true it first calls AdState.setCount(0); in both cases it then starts the detail
 * activity from the adapter's activity.
 */
package app.bluetooth.list;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import app.ads.ShowResultCallback;
import app.models.ScannedDevice;
import app.prefs.AdState;

import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceDetailActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DetailLaunchCallback implements ShowResultCallback {

    public final DeviceListAdapter adapter;

    public final SignalStrengthViewHolder holder;

    public final ScannedDevice model;
    public final BluetoothDevice device;
    public final Ref.ObjectRef deviceType;
    public final Ref.DoubleRef distanceValue;

    public DetailLaunchCallback(DeviceListAdapter adapter, SignalStrengthViewHolder holder, ScannedDevice model, BluetoothDevice bluetoothDevice, Ref.ObjectRef deviceType, Ref.DoubleRef distanceValue) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
        this.device = bluetoothDevice;
        this.deviceType = deviceType;
        this.distanceValue = distanceValue;
    }

    @Override
    public final void onResult(boolean shown) {
        DeviceListAdapter adapter = this.adapter;
        // Each captured value is checked again, and a null one throws here before any extra is
        // written.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        SignalStrengthViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        ScannedDevice model = this.model;
        Intrinsics.checkNotNullParameter(model, "$model");
        BluetoothDevice device = this.device;
        Intrinsics.checkNotNullParameter(device, "$bluetoothDevice");
        Ref.ObjectRef deviceType = this.deviceType;
        Intrinsics.checkNotNullParameter(deviceType, "$deviceType");
        Ref.DoubleRef distanceValue = this.distanceValue;
        Intrinsics.checkNotNullParameter(distanceValue, "$distanceValue");
        if (shown) {
            AdState.getInstance(adapter.getActivity()).getClass();
            AdState.setCount(0);
        }
        Intent intent = new Intent(adapter.getActivity(), FindMyBltDeviceDetailActivity.class);
        // Name and distance are built from this row's own device and bound distance, as the row
        // showed them (including "Unknown"), since the holder may be rebound while the ad shows.
        intent.putExtra("deviceName", android.text.TextUtils.isEmpty(device.getName()) ? "Unknown" : device.getName());
        // Both distance extras come from the bound value: the default 1.0 gives "1.0 m" here and
        // 1.0 below, and a computed 3.162 gives "3.162 m".
        intent.putExtra("deviceDistanceInMeter", distanceValue.element + " m");
        intent.putExtra("deviceDistanceInRssi", String.valueOf(model.rssi));
        intent.putExtra("deviceAddress", device.getAddress());
        // The element is always a String written by the bind step: empty when the device class
        // lookup threw, otherwise a category such as "Mobile" or "Unknown".
        intent.putExtra("deviceType", (String) deviceType.element);
        intent.putExtra("deviceDistanceValue", distanceValue.element);
        adapter.getActivity().startActivity(intent);

    }
}
