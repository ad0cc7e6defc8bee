/*
 * Serves MainActivity both as the Bluetooth-enable result callback and as the after-ad callback
 * for its feature buttons. onActivityResult adds one to the AdState counter on a confirmed enable
 * and switches the activity's Bluetooth view. onResult resets that counter after a positive ad
 * result and then opens the screen chosen by target. For example, two successful enables take a
 * count of 0 to 2, and a positive ad result then sets it back to 0. Both paths require the
 * activity's prefHelper to be assigned, or they throw before AdState changes.
 */
package app.bluetooth.scan;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.prefs.AdState;
import app.ads.ShowResultCallback;

import com.fenvilor.bluetooth.finder.pair.device.activities.BltPairedDeviceActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.BltScanDeviceActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.BluetoothInfoActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.BluetoothTethringActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.DeviceInfoActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceScanActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.MainActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.ManualConnectActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MainFeatureLauncher implements ActivityResultCallback, ShowResultCallback {
    // Selects the screen opened after the ad result.
    public final int target;

    public MainFeatureLauncher(MainActivity mainActivity, int target) {
        this.target = target;
        this.activity = mainActivity;
    }

    /**
     * Used by both callbacks for starting screens, reading prefHelper and updating the Bluetooth
     * view.
     */
    public final MainActivity activity;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // Throws if the activity is null.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // Only a confirmed enable counts; cancel or any other code shows the disabled state.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // prefHelper must be initialized even though the counter is kept in AdState; otherwise
            // the exception stops this path before the count or the view changes.
            if (this.activity.prefHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            // Each successful enable raises the ad counter by one, which the ad path later
            // resets to zero.
            AdState.setCount(AdState.getCount() + 1);
            this.activity.showBluetoothEnabled();
            return;
        }
        // Reached for RESULT_CANCELED and for any other non-OK code.
        this.activity.showBluetoothDisabled();
    }

    @Override // app.ads.ShowResultCallback
    public final void onResult(boolean adShown) {
        MainActivity mainActivity = this.activity;
        // target selects the screen: 1 Bluetooth info, 2 device info, 3 tethering, 4 scan, 5
        // paired devices, 6 find-my-device scan, and 0 or any unlisted value manual connect. The
        // default branch appears first but only takes values that no case matches.
        switch (target) {
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // adShown means the ad result came back positive; only then is the ad counter
                // reset, but the screen opens either way.
                if (adShown) {
                    if (mainActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    AdState.setCount(0);
                }
                mainActivity.startActivity(new Intent(mainActivity, ManualConnectActivity.class));
                return;
            // Each numbered case repeats the default branch's reset-then-open steps with a
            // different screen.
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (adShown) {
                    if (mainActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    AdState.setCount(0);
                }
                mainActivity.startActivity(new Intent(mainActivity, BluetoothInfoActivity.class));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (adShown) {
                    if (mainActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    AdState.setCount(0);
                }
                mainActivity.startActivity(new Intent(mainActivity, DeviceInfoActivity.class));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (adShown) {
                    if (mainActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    AdState.setCount(0);
                }
                mainActivity.startActivity(new Intent(mainActivity, BluetoothTethringActivity.class));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (adShown) {
                    if (mainActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    AdState.setCount(0);
                }
                mainActivity.startActivity(new Intent(mainActivity, BltScanDeviceActivity.class));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (adShown) {
                    if (mainActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    AdState.setCount(0);
                }
                // The bonded devices are copied into an ArrayList because
                // putParcelableArrayListExtra takes one; checkNotNull throws if the activity has
                // no Bluetooth adapter.
                ArrayList arrayList = new ArrayList();
                BluetoothAdapter bluetoothAdapter = mainActivity.bluetoothAdapter;
                Intrinsics.checkNotNull(bluetoothAdapter);
                arrayList.addAll(bluetoothAdapter.getBondedDevices());
                Intent intent = new Intent(mainActivity, BltPairedDeviceActivity.class);
                // The extra key pairedDevices must match the key the paired-devices screen reads.
                intent.putParcelableArrayListExtra("pairedDevices", arrayList);
                mainActivity.startActivity(intent);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (adShown) {
                    if (mainActivity.prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    AdState.setCount(0);
                }
                mainActivity.startActivity(new Intent(mainActivity, FindMyBltDeviceScanActivity.class));
                return;
        }
    }
}
