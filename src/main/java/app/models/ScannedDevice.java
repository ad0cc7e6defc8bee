package app.models;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by a scan with the signal strength it was found at.
 */
public final class ScannedDevice {
    public final BluetoothDevice device;
    /**
     * In dBm as Android reports it; a larger value means a stronger signal.
     */
    public final int rssi;

    public ScannedDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }
}
