/*
 * Keeps a final reference to a ManualConnectActivity, set at construction, with no other behavior.
 */
package app.bluetooth.scan;

import com.fenvilor.bluetooth.finder.pair.device.activities.ManualConnectActivity;

public final class ManualConnectHolder {
    public final ManualConnectActivity activity;

    public ManualConnectHolder(ManualConnectActivity manualConnectActivity) {
        this.activity = manualConnectActivity;
    }
}
