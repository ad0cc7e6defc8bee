/*
 * Turns system Bluetooth broadcasts into updates on the multi-device scan screen. A receiver built
 * in bond mode reacts to pairing changes: it toasts a successful pairing, may send a scan event,
 * and refreshes the device list. A receiver built with any other mode handles adapter state,
 * discovery start and finish, and found devices. It toggles the activity's views and adds each new
 * device to both the activity's device list and its adapter. All state lives on the activity,
 * which the receiver reads and writes directly, so the activity's views must exist before
 * broadcasts arrive.
 */
package app.bluetooth.scan;

import android.bluetooth.BluetoothAdapter;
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
import com.fenvilor.bluetooth.finder.pair.device.activities.BltScanDeviceActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is fixed to one of two roles by its mode, and one activity can hold one receiver
 * per role.
 */
public final class BltScanDeviceReceiver extends BroadcastReceiver {

    /**
     * This is the only mode value that onReceive names; every other value falls to the discovery
     * branch.
     */
    public static final int MODE_BOND_STATE = 0;

    /**
     * Chosen once in the constructor and never changed, so a receiver cannot switch roles later.
     */
    public final int mode;

    /**
     * Its views, device list, adapter and event sink are accessed directly, and any of them may be
     * null when an event arrives.
     */
    public final BltScanDeviceActivity activity;

    public BltScanDeviceReceiver(BltScanDeviceActivity activity,int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    /**
     * Mode 0 handles bond state changes; any other mode handles adapter and discovery events.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The mode, not the incoming action, picks the branch, so a bond-mode receiver still
        // ignores discovery actions it happens to receive.
        switch (mode){
            case MODE_BOND_STATE:
                // A null context or intent throws here, before the try block, so that exception is
                // not caught by this method.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");

                try {
                    if (Intrinsics.areEqual("android.bluetooth.device.action.BOND_STATE_CHANGED", intent.getAction())) {
                        // Integer.MIN_VALUE is the default when an extra is missing; it matches no
                        // bond state, so the pairing branch is skipped.
                        final int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                        final int previousBondState = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);

                        // The toast shows only on a fresh bonding to bonded change, not on
                        // unbonding.
                        if (bondState == BluetoothDevice.BOND_BONDED) {

                            if (previousBondState == BluetoothDevice.BOND_BONDING) {

                                final String string = this.activity.getString(R.string.paired);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                // Runs only for a BONDING to BONDED transition, e.g. previous
                                // state BOND_BONDING and new state BOND_BONDED.
                                helpers.AnalyticsHelper.showToast(this.activity, string);
                                // The activity's preferences are read before the static AdState
                                // checks; the offer stays behind the premium check.
                                this.activity.getPrefHelper();
                                if (!app.prefs.AdState.isPremium()) {
                                    this.activity.getPrefHelper();
                                    if (app.prefs.AdState.isInterstitialReady()) {
                                        // ScanEvent 4 is sent only when the user is not premium,
                                        // the interstitial is ready and the sink exists; a null
                                        // sink drops the event silently.
                                        final app.billing.ScanEventSink scanEventSink = this.activity.scanEventSink;
                                        if (scanEventSink != null) {
                                            scanEventSink.send(this.activity, new event.ScanEvent(4));
                                        }
                                    }
                                }
                            }
                        }

                        // The refresh runs for every bond change, including unbonding, so list
                        // rows can redraw their bond state; a null adapter skips it.
                        final app.bluetooth.list.DeviceListAdapter deviceAdapter = this.activity.deviceAdapter;
                        if (deviceAdapter != null) {
                            deviceAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception unused) {

                    // Any exception in the bond branch ends here with a fixed log line, and the
                    // exception itself is not logged.
                    Log.d("TAG", "onReceive: ");
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");


                try {

                    // Below Android 12 no runtime check is made; from Android 12 on, without
                    // BLUETOOTH_CONNECT every discovery event is ignored, including the finish
                    // that would stop the animation.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || androidx.core.content.ContextCompat.checkSelfPermission(this.activity, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {

                        final String action = intent.getAction();

                        // Actions are compared in turn, and an action matching none of the four is
                        // ignored.
                        if (Intrinsics.areEqual("android.bluetooth.adapter.action.STATE_CHANGED", action)) {

                            // STATE_ON is only logged and does not restart discovery.
                            if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == BluetoothAdapter.STATE_ON) {
                                Log.d("TAG", "Scanning process: STATE_ON");
                            }

                        } else if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_STARTED", action)) {

                            // A null view makes the Kotlin helper throw; the outer catch absorbs
                            // it, and the later steps of this branch are skipped.
                            final ImageView view = this.activity.blinkImage;
                            if (view != null) {
                                view.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                                throw null;
                            }

                            // The animation is optional: without it the image still shows, but it
                            // does not blink.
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

                            // The manual search prompt and the empty message hide while a scan
                            // runs, and the finish branch shows them again only if nothing was
                            // found.
                            final View view3 = this.activity.manualSearchLayout;
                            if (view3 != null) {
                                view3.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("manualSearchLayout");
                                throw null;
                            }

                            final View view2 = this.activity.noDeviceFound;
                            if (view2 != null) {
                                view2.setVisibility(View.GONE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                                throw null;
                            }

                            // The status text is replaced on every scan start, which overwrites
                            // the empty text left by an earlier scan that found nothing.
                            final TextView view4 = this.activity.scanningStatus;
                            if (view4 != null) {
                                view4.setText(this.activity.getString(R.string.scanning_for_bluetooth_devices));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                                throw null;
                            }

                        } else if (Intrinsics.areEqual("android.bluetooth.adapter.action.DISCOVERY_FINISHED", action)) {

                            // The animation is cleared only when one exists, which mirrors the
                            // start branch.
                            final Animation animation2 = this.activity.blinkAnimation;
                            if (animation2 != null) {
                                final ImageView imageView = this.activity.blinkImage;
                                if (imageView != null) {
                                    imageView.clearAnimation();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                                    throw null;
                                }
                            }

                            // This text survives only when devices were found; the empty case
                            // below clears it again.
                            final TextView view5 = this.activity.scanningStatus;
                            if (view5 != null) {
                                view5.setText(this.activity.getString(R.string.scanning_complete));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                                throw null;
                            }
                            // This counts the activity's device list, which also holds devices
                            // kept from earlier scans unless the activity clears it.
                            if (this.activity.devices.size() == 0) {
                                final View view3 = this.activity.noDeviceFound;
                                if (view3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                                    throw null;
                                }
                                view3.setVisibility(View.VISIBLE);

                                final View view7 = this.activity.recyclerView;
                                if (view7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                    throw null;
                                }
                                view7.setVisibility(View.GONE);

                                final View view8 = this.activity.manualSearchLayout;
                                if (view8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("manualSearchLayout");
                                    throw null;
                                }
                                view8.setVisibility(View.VISIBLE);

                                final TextView view9 = this.activity.scanningStatus;
                                if (view9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("scanningStatus");
                                    throw null;
                                }
                                // An empty status line leaves only the no-device message and the
                                // manual search prompt on screen.
                                view9.setText("");

                                final ImageView view6 = this.activity.blinkImage;
                                if (view6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("blinkImage");
                                    throw null;
                                }
                                // INVISIBLE, unlike GONE, keeps the image's layout space, so the
                                // screen does not shift between scans.
                                view6.setVisibility(View.INVISIBLE);
                            }

                        } else if (Intrinsics.areEqual("android.bluetooth.device.action.FOUND", action)) {

                            // The extra is typed as Parcelable; anything that is not a
                            // BluetoothDevice becomes null instead of causing a cast error.
                            final Parcelable parcelable = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            final BluetoothDevice bluetoothDevice = (BluetoothDevice) (parcelable instanceof BluetoothDevice ? parcelable : null);

                                // The list is shown before the duplicate check, so any FOUND
                                // broadcast, even a repeat or a null device, hides the empty
                                // message.
                                final View view10 = this.activity.noDeviceFound;
                                if (view10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("noDeviceFound");
                                    throw null;
                                }
                                view10.setVisibility(View.GONE);

                                final View view11 =this.activity.recyclerView;
                                if (view11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                    throw null;
                                }
                                view11.setVisibility(View.VISIBLE);

                            // The activity's device list and the adapter are separate collections,
                            // and both receive the same device below.
                            final ArrayList list = this.activity.devices;
                            try {

                                // The check uses BluetoothDevice equality, so a device reported
                                // several times in one discovery is added once.
                                if (!list.contains(bluetoothDevice)) {
                                    // A null device fails the contains check and then throws here;
                                    // the inner catch swallows it, so nothing is added and the
                                    // count is unchanged.
                                    Intrinsics.checkNotNull(bluetoothDevice);

                                    list.add(bluetoothDevice);

                                    final app.bluetooth.list.DeviceListAdapter deviceAdapter = this.activity.deviceAdapter;
                                    if (deviceAdapter != null) {
                                        // If the adapter is still null, only the activity's list
                                        // grows, and the row does not appear until the adapter is
                                        // set up.
                                        deviceAdapter.addDevice(bluetoothDevice);
                                    }

                                    // The count is sent only after a new device is added, e.g. a
                                    // third distinct device gives updateDeviceCount(3), and
                                    // repeats send nothing.
                                    this.activity.updateDeviceCount(list.size());
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // The outer catch above discards discovery-branch exceptions without logging,
                // unlike the bond branch.
                break;
        }
    }
}
