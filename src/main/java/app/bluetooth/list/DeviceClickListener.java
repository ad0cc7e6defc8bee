/*
 * Click handler that DeviceListAdapter puts on kind 3 rows, holding the row's adapter, holder,
 * scanned model, device and the two boxes filled at bind time. A click hands the activity and a
 * new DetailLaunchCallback with those same values to InterstitialManager.showIfNeeded. The detail
 * screen is therefore started only from that callback, never directly from onClick.
 */
package app.bluetooth.list;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import app.ads.InterstitialManager;
import app.models.ScannedDevice;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DeviceClickListener implements View.OnClickListener {

    public final ScannedDevice model;

    public final  BluetoothDevice device;

    public final  Ref.ObjectRef deviceType;

    public final  Ref.DoubleRef distanceValue;

    public final  SignalStrengthViewHolder holder;
    public final DeviceListAdapter adapter;

    /**
     * The boxes are created fresh on each bind, so each listener carries that bind's type and
     * distance rather than values from a later rebind of the holder.
     */
    public DeviceClickListener(DeviceListAdapter adapter, SignalStrengthViewHolder holder, ScannedDevice model, BluetoothDevice bluetoothDevice, Ref.ObjectRef deviceType, Ref.DoubleRef distanceValue) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
        this.device = bluetoothDevice;
        this.deviceType = deviceType;
        this.distanceValue = distanceValue;
    }

    @Override
    public final void onClick(View view) {
        DeviceListAdapter adapter = this.adapter;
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
        InterstitialManager.getInstance().showIfNeeded(adapter.getActivity(), new DetailLaunchCallback(adapter, holder, model, device, deviceType, distanceValue), true);
    }
}
