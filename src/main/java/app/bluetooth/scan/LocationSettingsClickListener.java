/*
 * Dialog button handler that sends the user to the system location settings screen for one of
 * three scan activities. option picks the activity type, and the activity passed in must match it
 * because each branch casts: 0 expects BltScanDeviceActivity, 1 expects
 * BltSingleDeviceScanActivity, and any other value expects FindMyBltDeviceScanActivity. A mismatch
 * throws ClassCastException. Each branch sets the activity's waiting-for-location flag before it
 * opens settings.
 */
package app.bluetooth.scan;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltScanDeviceActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.BltSingleDeviceScanActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceScanActivity;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int option;

    public LocationSettingsClickListener(AppCompatActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppCompatActivity baseActivity = this.activity;
        switch (option) {
            case 0:
                BltScanDeviceActivity bltScanDeviceActivity = (BltScanDeviceActivity) baseActivity;
                Intrinsics.checkNotNullParameter(bltScanDeviceActivity, "this$0");
                // The flag is raised before startActivity, so it is already set by the time the
                // settings screen takes over.
                bltScanDeviceActivity.waitingForGps = true;
                bltScanDeviceActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 1:
                BltSingleDeviceScanActivity bltSingleDeviceScanActivity = (BltSingleDeviceScanActivity) baseActivity;
                Intrinsics.checkNotNullParameter(bltSingleDeviceScanActivity, "this$0");
                bltSingleDeviceScanActivity.setAwaitingLocationCheck(true);
                bltSingleDeviceScanActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            // The default branch covers every option except 0 and 1; both 2 and -1 cast to
            // FindMyBltDeviceScanActivity.
            default:
                FindMyBltDeviceScanActivity findMyBltDeviceScanActivity = (FindMyBltDeviceScanActivity) baseActivity;
                Intrinsics.checkNotNullParameter(findMyBltDeviceScanActivity, "this$0");
                findMyBltDeviceScanActivity.setWaitingForGps(true);
                findMyBltDeviceScanActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
        }
    }
}
