package app.bluetooth.list;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import app.ads.InterstitialManager;
import app.models.ScannedDevice;

import t9.f_2;
import t9.o_2;
import t9.p_2;

/**
 * Opens the device detail screen from a signal-strength row, possibly showing an interstitial
 * first.
 */
public final class DeviceClickListener implements View.OnClickListener {

    public final ScannedDevice model;

    public final  BluetoothDevice device;

    public final  p_2 deviceType;

    public final  o_2 distanceValue;

    public final  SignalStrengthViewHolder holder;
    public final DeviceListAdapter adapter;

    public DeviceClickListener(DeviceListAdapter this$0, SignalStrengthViewHolder holder, ScannedDevice model, BluetoothDevice bluetoothDevice, p_2 deviceType, o_2 value) {
        this.adapter = this$0;
        this.holder = holder;
        this.model = model;
        this.device = bluetoothDevice;
        this.deviceType = deviceType;
        this.distanceValue = value;
    }

    @Override
    public final void onClick(View view) {
        DeviceListAdapter adapter = this.adapter;
        f_2.g(adapter, "this$0");
        SignalStrengthViewHolder holder = this.holder;
        f_2.g(holder, "this$1");
        ScannedDevice model = this.model;
        f_2.g(model, "$model");
        BluetoothDevice device = this.device;
        f_2.g(device, "$bluetoothDevice");
        p_2 deviceType = this.deviceType;
        f_2.g(deviceType, "$deviceType");
        o_2 distanceValue = this.distanceValue;
        f_2.g(distanceValue, "$distanceValue");
        // The last argument is passed as true; the detail screen opens from the callback, whether
        // or not an ad showed.
        InterstitialManager.getInstance().showIfNeeded(adapter.getActivity(), new DetailLaunchCallback(adapter, holder, model, device, deviceType, distanceValue), true);
    }
}
