package app.bluetooth.scan;

import android.content.DialogInterface;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltScanDeviceActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.BltSingleDeviceScanActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceScanActivity;

/**
 * Shared cancel handler for scan dialogs; the mode only selects which activity's constant is read,
 * and every branch ends by cancelling the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public CancelClickListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Mode 0 and 1 name two activities; any other value falls to the default branch, which
        // still cancels.
        switch (mode) {

            case 0:
                final int scanMode = BltScanDeviceActivity.DEFAULT_MODE;
                dialog.cancel();
                break;
            case 1:
                final int singleMode = BltSingleDeviceScanActivity.DEFAULT_MODE;
                dialog.cancel();
                break;
            default:
                final int findMode = FindMyBltDeviceScanActivity.DEFAULT_MODE;
                dialog.cancel();
        }
    }
}
