package app.bluetooth.scan;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltScanDeviceActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.BltSingleDeviceScanActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceScanActivity;

import androidx.appcompat.app.AppCompatActivity;
import t9.f_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final int option;

    public DialogClickListener(AppCompatActivity baseActivity, int i) {
        this.option = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.option;
        AppCompatActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                BltScanDeviceActivity bltScanDeviceActivity = (BltScanDeviceActivity) baseActivity;
                f_2.g(bltScanDeviceActivity, "this$0");
                bltScanDeviceActivity.waitingForGps = true;
                bltScanDeviceActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 1:
                BltSingleDeviceScanActivity bltSingleDeviceScanActivity = (BltSingleDeviceScanActivity) baseActivity;
                f_2.g(bltSingleDeviceScanActivity, "this$0");
                bltSingleDeviceScanActivity.setAwaitingLocationCheck(true);
                bltSingleDeviceScanActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                FindMyBltDeviceScanActivity findMyBltDeviceScanActivity = (FindMyBltDeviceScanActivity) baseActivity;
                f_2.g(findMyBltDeviceScanActivity, "this$0");
                findMyBltDeviceScanActivity.setWaitingForGps(true);
                findMyBltDeviceScanActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
        }
    }
}
