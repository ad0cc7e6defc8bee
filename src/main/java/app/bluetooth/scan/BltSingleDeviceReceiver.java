/*
 * Turns system Bluetooth broadcasts into updates on the single-type scan screen, where the user
 * has picked one kind of device. A receiver built in bond mode toasts a successful pairing, may
 * send a scan event and refreshes the list. A receiver built with any other mode drives the
 * scanning status text, blink animation and empty-state views. It keeps only found devices whose
 * Bluetooth device class fits the activity's deviceType text, adding each one to the activity's
 * deviceList and its list adapter. All shared state is on the activity, and exceptions in either
 * branch are caught and logged with a fixed message.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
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

import com.fenvilor.bluetooth.finder.pair.device.R;
import com.fenvilor.bluetooth.finder.pair.device.activities.BltSingleDeviceScanActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one role, chosen by its mode at construction.
 */
public final class BltSingleDeviceReceiver extends BroadcastReceiver {

    /**
     * This is the only mode value tested by name; any other value selects the discovery and
     * filtering branch.
     */
    public static final int MODE_BOND_STATE = 0;

    /**
     * This value is fixed for the receiver's lifetime.
     */
    public final int mode;

    /**
     * The activity's deviceType, deviceList, listAdapter, views and event sink are read and
     * written here without copying.
     */
    public final BltSingleDeviceScanActivity activity;

    public BltSingleDeviceReceiver(BltSingleDeviceScanActivity activity,int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    /**
     * Mode 0 handles bond state changes; any other mode handles adapter and discovery events,
     * keeping only found devices whose class matches the selected device type.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The branch depends on the mode, and the incoming action is checked only inside it.
        switch (mode){
            case MODE_BOND_STATE:
                // These checks sit outside the try block, so a null context or intent throws out
                // of onReceive.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");

                try {
                    if (Intrinsics.areEqual("android.bluetooth.device.action.BOND_STATE_CHANGED", intent.getAction())) {
                        // A missing extra yields Integer.MIN_VALUE, which equals no bond state and
                        // so skips the pairing toast.
                        final int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                        final int previousBondState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);

                        if (bondState == BluetoothDevice.BOND_BONDED) {

                            // Only a transition from BONDING to BONDED counts as a fresh pairing,
                            // so unbonding or a direct state report shows no toast.
                            if (previousBondState == BluetoothDevice.BOND_BONDING) {

                                final String string = this.activity.getString(R.string.paired);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                // The toast text comes from the paired string resource, resolved
                                // against the activity.
                                helpers.AnalyticsHelper.showToast(this.activity, string);
                                // The activity's preference helper is fetched and discarded before
                                // the static AdState reads that follow.
                                this.activity.getPrefHelper();
                                if (!app.prefs.AdState.isPremium()) {
                                    this.activity.getPrefHelper();
                                    if (app.prefs.AdState.isInterstitialReady()) {
                                        final app.billing.ScanEventSink scanEventSink = this.activity.scanEventSink;
                                        if (scanEventSink != null) {
                                            // ScanEvent 6 is sent only for non-premium users with
                                            // an interstitial ready, and only if the sink is set.
                                            scanEventSink.send(this.activity, new event.ScanEvent(6));
                                        }
                                    }
                                }
                            }
                        }

                        // Every bond change refreshes the adapter, whatever the new state, so rows
                        // can show the current bond state.
                        final app.bluetooth.list.DeviceListAdapter listAdapter = this.activity.listAdapter;
                        if (listAdapter != null) {
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception unused) {

                    // The exception is not included in the log, so only this fixed line records
                    // that the bond branch failed.
                    Log.d("TAG", "onReceive: ");
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");

                try {

                    // From Android 12 a missing BLUETOOTH_CONNECT grant makes every discovery
                    // event a no-op; earlier versions skip the check.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || androidx.core.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                        final String action = intent.getAction();

                        // Adapter state changes are only logged when the adapter turns on, and
                        // nothing else on screen changes.
                        if (Intrinsics.areEqual("android.bluetooth.adapter.action.STATE_CHANGED", action)) {

                            if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == BluetoothAdapter.STATE_ON) {
                                Log.d("TAG", "Scanning process: STATE_ON");
                            }

                        } else if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_STARTED", action)) {

                            // A null view throws through the Kotlin helper, the outer catch logs
                            // it, and the rest of this branch is skipped.
                            final ImageView view = this.activity.blinkImage;
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                                throw null;
                            }

                            // Without an animation the image is shown but does not blink.
                            final Animation animation = this.activity.blinkAnimation;
                            if (animation != null) {
                                final ImageView view2 = this.activity.blinkImage;
                                if (view2 != null) {
                                    view2.startAnimation(animation);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                                    throw null;
                                }
                            }

                            // The empty message hides at scan start; the finish branch brings it
                            // back only if the filtered list is empty.
                            final View view2 = this.activity.noDeviceFound;
                            if (view2 != null) {
                                view2.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                                throw null;
                            }

                            final TextView view3 = this.activity.scanningStatus;
                            if (view3 != null) {
                                // The status joins the selected type and the searching string with
                                // one space, e.g. a deviceType of "Car" gives "Car" followed by
                                // that string.
                                view3.setText(this.activity.deviceType + " " + this.activity.getString(R.string.searching));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                                throw null;
                            }

                        } else if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_FINISHED", action)) {

                            final TextView view4 = this.activity.scanningStatus;
                            if (view4 != null) {
                                // This text is set on every finish but is cleared below when no
                                // matching device was kept.
                                view4.setText(this.activity.deviceType + " " + this.activity.getString(R.string.found));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                                throw null;
                            }

                            // Mirrors the start branch: the image's animation is cleared only when
                            // an animation object exists.
                            final Animation animation2 = this.activity.blinkAnimation;
                            if (animation2 != null) {
                                final ImageView view5 = this.activity.blinkImage;
                                if (view5 != null) {
                                    view5.clearAnimation();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                                    throw null;
                                }
                            }

                            // This tests the filtered deviceList, so a scan that saw only devices
                            // of other classes still counts as empty.
                            if (this.activity.deviceList.size() == 0) {
                                final View view6 = this.activity.noDeviceFound;
                                if (view6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                                    throw null;
                                }
                                view6.setVisibility(View.VISIBLE);

                                final View view7 = this.activity.recyclerView;
                                if (view7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                    throw null;
                                }
                                view7.setVisibility(View.GONE);

                                final ImageView view8 = this.activity.blinkImage;
                                if (view8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                                    throw null;
                                }
                                // INVISIBLE keeps the image's layout space, unlike GONE, so the
                                // layout stays put between scans.
                                view8.setVisibility(View.INVISIBLE);

                                final TextView view9 = this.activity.scanningStatus;
                                if (view9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                                    throw null;
                                }
                                // This clears the found text set above, leaving the no-device
                                // message as the only status.
                                view9.setText("");
                            }

                        } else if (Intrinsics.areEqual("android.bluetooth.device.action.FOUND", action)) {
                            // A parcel of any other type becomes null rather than failing the
                            // cast.
                            final Parcelable parcelable = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            final BluetoothDevice device = (BluetoothDevice) (parcelable instanceof BluetoothDevice ? parcelable : null);

                            // A null device throws here before any view changes, and the outer
                            // catch logs the fixed message.
                            Intrinsics.checkNotNull(device);
                            // The class is read once, and each filter below compares its
                            // getDeviceClass value against BluetoothClass.Device constants.
                            final BluetoothClass bluetoothClass = device.getBluetoothClass();

                            // The list is made visible for every found device, even one the type
                            // filter rejects below.
                            final View view10 = this.activity.noDeviceFound;
                            if (view10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                                throw null;
                            }
                            view10.setVisibility(View.GONE);

                            final View view11 = this.activity.recyclerView;
                            if (view11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                throw null;
                            }
                            view11.setVisibility(View.VISIBLE);

                            // This is the activity's own list, so the size reported at the end
                            // reflects every device kept so far.
                            final ArrayList deviceList = this.activity.deviceList;
                            // The type is matched by substring in a fixed order: Car, Headphones,
                            // Watch, Laptop, Speaker, Mobile. The first match wins, so a
                            // deviceType containing both "Car" and "Speaker" uses only the car
                            // filter, and a type with none of these words keeps nothing.
                            if (this.activity.deviceType.contains("Car")) {

                                    // Car audio and toy vehicle classes are kept for the car type.
                                    if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO || bluetoothClass.getDeviceClass() == BluetoothClass.Device.TOY_VEHICLE) {

                                        // This relies on BluetoothDevice equality, so a device
                                        // reported repeatedly during discovery is stored once.
                                        if (!deviceList.contains(device)) {

                                            deviceList.add(device);

                                            // A null adapter leaves the device only in deviceList,
                                            // so it has no row until the adapter exists.
                                            final app.bluetooth.list.DeviceListAdapter listAdapter = this.activity.listAdapter;
                                            if (listAdapter != null) {
                                                listAdapter.addDevice(device);
                                            }
                                        }
                                    }

                            } else if (this.activity.deviceType.contains("Headphones")) {


                                    // The empty if body means a class outside the hands-free,
                                    // headphone, microphone and wearable headset set is skipped.
                                    if (!(bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE || bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES || bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE || bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET)) {
                                    } else {
                                        if (!deviceList.contains(device)) {
                                            deviceList.add(device);

                                            final app.bluetooth.list.DeviceListAdapter listAdapter = this.activity.listAdapter;
                                            if (listAdapter != null) {
                                                listAdapter.addDevice(device);
                                            }
                                        }
                                    }

                            } else if (this.activity.deviceType.contains("Watch")) {

                                    // Wrist watch, uncategorized wearable and pager classes are
                                    // kept; any other class falls into the empty if body.
                                    if (!(bluetoothClass.getDeviceClass() == BluetoothClass.Device.WEARABLE_WRIST_WATCH || bluetoothClass.getDeviceClass() == BluetoothClass.Device.WEARABLE_UNCATEGORIZED || bluetoothClass.getDeviceClass() == BluetoothClass.Device.WEARABLE_PAGER)) {

                                    } else {
                                        if (!deviceList.contains(device)) {
                                            deviceList.add(device);

                                            final app.bluetooth.list.DeviceListAdapter listAdapter = this.activity.listAdapter;
                                            if (listAdapter != null) {
                                                listAdapter.addDevice(device);
                                            }
                                        }
                                    }
                            } else if (this.activity.deviceType.contains("Laptop")) {
                                // The laptop filter accepts every computer class listed and also
                                // the video monitor and VCR audio-video classes.
                                if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_LAPTOP || bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_DESKTOP || bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA || bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_SERVER || bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA || bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_UNCATEGORIZED || bluetoothClass.getDeviceClass() == BluetoothClass.Device.COMPUTER_WEARABLE || bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR || bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_VCR) {
                                    if (!deviceList.contains(device)) {
                                        deviceList.add(device);

                                        final app.bluetooth.list.DeviceListAdapter listAdapter = this.activity.listAdapter;
                                        if (listAdapter != null) {
                                            listAdapter.addDevice(device);
                                        }
                                    }
                                }
                            } else if (this.activity.deviceType.contains("Speaker")) {

                                // Loudspeaker, display-and-loudspeaker, portable, uncategorized
                                // and hi-fi audio classes are kept; other classes are skipped.
                                if (!(bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER || bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER || bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO || bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED || bluetoothClass.getDeviceClass() == BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO)) {
                                } else {
                                    if (!deviceList.contains(device)) {
                                        deviceList.add(device);

                                        final app.bluetooth.list.DeviceListAdapter listAdapter = this.activity.listAdapter;
                                        if (listAdapter != null) {
                                            listAdapter.addDevice(device);
                                        }
                                    }
                                }

                            } else if (this.activity.deviceType.contains("Mobile")) {
                                // Cellular, cordless, ISDN, smart and uncategorized phone classes
                                // are kept for the mobile type.
                                if (bluetoothClass.getDeviceClass() == BluetoothClass.Device.PHONE_CELLULAR || bluetoothClass.getDeviceClass() == BluetoothClass.Device.PHONE_CORDLESS || bluetoothClass.getDeviceClass() == BluetoothClass.Device.PHONE_ISDN || bluetoothClass.getDeviceClass() == BluetoothClass.Device.PHONE_SMART || bluetoothClass.getDeviceClass() == BluetoothClass.Device.PHONE_UNCATEGORIZED) {
                                    if (!deviceList.contains(device)) {
                                        deviceList.add(device);
                                        final app.bluetooth.list.DeviceListAdapter listAdapter = this.activity.listAdapter;
                                        if (listAdapter != null) {
                                            listAdapter.addDevice(device);
                                        }
                                    }
                                }
                            }

                            // This runs for every found device, kept or not, so the activity
                            // receives the unchanged size when a device is filtered out, e.g. a
                            // smart phone seen during a Watch search.
                            this.activity.updateDeviceCount(deviceList.size());
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the discovery branch, such as a missing view or null device,
                    // ends here without the exception details.
                    Log.d("TAG", "onReceive: ");
                }
                break;
        }
    }
}
