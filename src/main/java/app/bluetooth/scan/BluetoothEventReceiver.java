/*
 * Receives Bluetooth broadcasts for the scan activity and mirrors them into its views and device
 * list. The kind fixed at construction picks the branch: kind 0 handles only bond-state changes,
 * and any other kind handles adapter-state, discovery start and finish, and device-found
 * broadcasts. Both branches read and write the activity's public fields directly (adapter,
 * deviceList, blinkImage, scanningStatus, noDeviceFound, recyclerView, pendingAd), so those views
 * must be set before broadcasts arrive. An unset view throws an exception that the branch's catch
 * logs and swallows. For each newly found device the code updates the device list, the adapter
 * rows, the shown count and then the pending-ad check, in that order.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import app.models.ScannedDevice;
import helpers.AnalyticsHelper;

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceScanActivity;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.list.DeviceListAdapter;

import app.prefs.AdState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BluetoothEventReceiver extends BroadcastReceiver {

    /**
     * 0 selects the bond-state branch; every other value selects the discovery branch.
     */
    public final int kind;

    public final FindMyBltDeviceScanActivity activity;

    public BluetoothEventReceiver(FindMyBltDeviceScanActivity findMyBltDeviceScanActivity, int kind) {
        this.kind = kind;
        this.activity = findMyBltDeviceScanActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        FindMyBltDeviceScanActivity findMyBltDeviceScanActivity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                try {
                    if (Intrinsics.areEqual("android.bluetooth.device.action.BOND_STATE_CHANGED", intent.getAction())) {
                        // Integer.MIN_VALUE is the fallback when an extra is absent; it equals no
                        // bond constant, so a broadcast missing either extra shows no toast.
                        int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                        int previousBondState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                        // Only a BONDING to BONDED transition counts as a fresh pairing: NONE to
                        // BONDED shows no toast, while BONDING to BONDED does.
                        if (bondState == BluetoothDevice.BOND_BONDED && previousBondState == BluetoothDevice.BOND_BONDING) {
                            String string = findMyBltDeviceScanActivity.getString(R.string.paired);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            AnalyticsHelper.showToast(findMyBltDeviceScanActivity, string);
                        }
                        // The adapter is refreshed on every bond-state change, not just on
                        // completed pairings; a null adapter means nothing is redrawn.
                        DeviceListAdapter deviceListAdapter = findMyBltDeviceScanActivity.adapter;
                        if (deviceListAdapter != null) {
                            deviceListAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    // Any exception in this branch is logged and dropped, so a malformed broadcast
                    // does not escape onReceive.
                    Log.d("TAG", "onReceive: ");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                try {
                    // From API 31 (Android 12) this branch needs BLUETOOTH_CONNECT; without it
                    // every event here is ignored and the UI keeps its current state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && androidx.core.content.ContextCompat.checkSelfPermission(findMyBltDeviceScanActivity, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    String action = intent.getAction();
                    // Adapter on/off broadcasts end here without touching any view.
                    if (Intrinsics.areEqual("android.bluetooth.adapter.action.STATE_CHANGED", action)) {
                        intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE);
                        return;
                    }
                    if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_STARTED", action)) {
                        // Discovery start shows the image, blinks it if an animation exists, sets
                        // the status text and hides the empty-state view.
                        ImageView blinkImage = findMyBltDeviceScanActivity.blinkImage;
                        if (blinkImage == null) {
                            // An unset view throws UninitializedPropertyAccessException, a
                            // RuntimeException, so the catch at the end of this branch logs it and
                            // the remaining view updates are skipped.
                            Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                            throw null;
                        }
                        blinkImage.setVisibility(View.VISIBLE);
                        Animation animation = findMyBltDeviceScanActivity.blinkAnimation;
                        if (animation != null) {
                            View animatedView = findMyBltDeviceScanActivity.blinkImage;
                            if (animatedView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                                throw null;
                            }
                            animatedView.startAnimation(animation);
                        }
                        TextView scanningStatus = findMyBltDeviceScanActivity.scanningStatus;
                        if (scanningStatus == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                            throw null;
                        }
                        scanningStatus.setText(findMyBltDeviceScanActivity.getString(R.string.finding_device));
                        View noDeviceFound = findMyBltDeviceScanActivity.noDeviceFound;
                        if (noDeviceFound != null) {
                            noDeviceFound.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                            throw null;
                        }
                    }
                    if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_FINISHED", action)) {
                        TextView scanningStatus = findMyBltDeviceScanActivity.scanningStatus;
                        if (scanningStatus == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                            throw null;
                        }
                        scanningStatus.setText(findMyBltDeviceScanActivity.getString(R.string.scanning_complete));
                        // The blink is cleared only when an animation object exists, matching the
                        // start branch, which only starts it in that case.
                        if (findMyBltDeviceScanActivity.blinkAnimation != null) {
                            View animatedView = findMyBltDeviceScanActivity.blinkImage;
                            if (animatedView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                                throw null;
                            }
                            animatedView.clearAnimation();
                        }
                        // An empty list after discovery switches to the empty state: message
                        // shown, list and image hidden, and the status blanked, replacing the
                        // "complete" text set just above. With one or more devices, the "complete"
                        // text and the list stay.
                        if (findMyBltDeviceScanActivity.deviceList.size() == 0) {
                            View noDeviceFound = findMyBltDeviceScanActivity.noDeviceFound;
                            if (noDeviceFound == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                                throw null;
                            }
                            noDeviceFound.setVisibility(View.VISIBLE);
                            View recyclerView = findMyBltDeviceScanActivity.recyclerView;
                            if (recyclerView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                            recyclerView.setVisibility(View.GONE);
                            ImageView blinkImage = findMyBltDeviceScanActivity.blinkImage;
                            if (blinkImage == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                                throw null;
                            }
                            blinkImage.setVisibility(View.INVISIBLE);
                            TextView statusText = findMyBltDeviceScanActivity.scanningStatus;
                            if (statusText != null) {
                                statusText.setText("");
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                                throw null;
                            }
                        }
                        return;
                    }
                    if (Intrinsics.areEqual("android.bluetooth.device.action.FOUND", action)) {
                        // Short.MIN_VALUE is the fallback when the RSSI extra is missing, and it
                        // is passed to ScannedDevice unchanged.
                        short rssi = intent.getShortExtra("android.bluetooth.device.extra.RSSI", Short.MIN_VALUE);
                        Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        // A missing extra, or one that is not a BluetoothDevice, becomes null
                        // instead of failing the cast.
                        BluetoothDevice bluetoothDevice = parcelableExtra instanceof BluetoothDevice ? (BluetoothDevice) parcelableExtra : null;
                        // Every found event, repeats included, shows the list and hides the empty
                        // message, even when no row is added.
                        View noDeviceFound = findMyBltDeviceScanActivity.noDeviceFound;
                        if (noDeviceFound == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                            throw null;
                        }
                        noDeviceFound.setVisibility(View.GONE);
                        View recyclerView = findMyBltDeviceScanActivity.recyclerView;
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                            throw null;
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        ArrayList deviceList = findMyBltDeviceScanActivity.deviceList;
                        // Duplicates are detected by BluetoothDevice equality, so a device
                        // reported several times in one discovery gets one row. A null device is
                        // never in the list, so it reaches checkNotNull, which throws into the
                        // catch below.
                        if (!CollectionsKt.contains(deviceList, bluetoothDevice)) {
                            Intrinsics.checkNotNull(bluetoothDevice);
                            // deviceList and the adapter's data list grow together by one per new
                            // device. notifyItemInserted receives the index of the appended item:
                            // for example, data size 5 after the add gives position 4.
                            deviceList.add(bluetoothDevice);
                            ScannedDevice scannedDevice = new ScannedDevice(bluetoothDevice, rssi);
                            DeviceListAdapter listAdapter = findMyBltDeviceScanActivity.adapter;
                            if (listAdapter != null) {
                                List items = (List) listAdapter.data;
                                items.add(scannedDevice);
                                int size = items.size() - 1;
                                listAdapter.notifyItemInserted(size);
                            }
                            // The count comes from deviceList, which still grows when the adapter
                            // is null.
                            findMyBltDeviceScanActivity.updateDeviceCount(deviceList.size());
                            // pendingAd is set by ScanCallbacks kind 0 after an ad. The first new
                            // device found once the counter is reached clears the flag and starts
                            // one UiCountdownTimer of kind 1, so each setting of the flag starts
                            // at most one timer.
                            if (findMyBltDeviceScanActivity.pendingAd) {
                                findMyBltDeviceScanActivity.getPrefHelper();
                                if (AdState.isCounterReached()) {
                                    findMyBltDeviceScanActivity.pendingAd = false;
                                    new UiCountdownTimer(findMyBltDeviceScanActivity, 1).start();
                                }
                            }
                        }
                        Log.d("TAG", "Scanning process: ACTION_FOUND");
                        Log.d("TAG", "Scanning process: ACTION_FOUND");
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Exceptions, including unset views and a null device, are logged with their
                    // message and swallowed.
                    Log.d("TAG", "Scanning process: Exception " + e.getMessage());
                    Log.d("TAG", "onReceive: ");
                    return;
                }
        }
    }
}
