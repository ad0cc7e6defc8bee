/*
 * Drives several RecyclerView lists chosen by the type field, which is fixed at construction.
 * Kinds 0 and 1 show Bluetooth devices in item_blt_pair and item_blt_scan rows, kind 2 shows
 * DeviceInfoItem rows, kind 3 shows ScannedDevice rows with a signal-strength distance estimate,
 * and kind 4 inflates one layout per position from an int array. Every method switches on type and
 * casts data to the matching list or array, so type and data must agree. Device lists grow through
 * addDevice and empty through clearDevices. The device kinds check Bluetooth connect access before
 * reading device details, and kind 3 rows open the detail screen through DeviceClickListener.
 */
package app.bluetooth.list;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import app.bluetooth.scan.DismissOrOpenClickListener;
import app.models.DeviceInfoItem;
import app.models.ScannedDevice;

import androidx.appcompat.app.AppCompatActivity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    /**
     * Either a List (kinds 0 to 3) or an int array of layout ids (kind 4); list elements are
     * BluetoothDevice for kinds 0 and 1, DeviceInfoItem for kind 2 and ScannedDevice for kind 3.
     */
    public final Object data;

    /**
     * Selects the row kind for every switch below and never changes after construction.
     */
    public final int type;

    /**
     * Used directly only by kind 4 inflation; the other kinds inflate from the parent's context.
     */
    public final Context context;

    /**
     * Builds kind 4: type is set before the null checks, and the array itself is stored as data.
     */
    public DeviceListAdapter(Context context, int[] layouts) {
        super();
        type = 4;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layouts, "layouts");
        this.context = context;
        this.data = layouts;
    }

    /**
     * All three branches store the activity and a new empty ArrayList, so passing 0, 1 or 3 gives
     * a list-backed device kind that grows through addDevice.
     */
    public DeviceListAdapter(AppCompatActivity activity, int type) {
        super();
        this.type = type;
        switch (type) {
            case 1:
                Intrinsics.checkNotNullParameter(activity, "appCompatActivity");
                this.context = activity;
                data = new ArrayList();
                break;

            case 3:
                Intrinsics.checkNotNullParameter(activity, "appCompatActivity");
                this.context = activity;
                data = new ArrayList();
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "appCompatActivity");
                this.context = activity;
                data = new ArrayList();
                break;
        }
    }

    /**
     * Builds kind 2 around the given list, which is kept by reference rather than copied.
     */
    public DeviceListAdapter(AppCompatActivity activity, ArrayList list) {
        super();
        this.type = 2;
        Intrinsics.checkNotNullParameter(activity, "appCompatActivity");
        this.context = activity;
        this.data = list;

    }


    @Override
    public final int getItemCount() {
        // Kinds 0 to 3 count list entries and any other type counts layout ids; an empty list or
        // array gives zero rows.
        switch (type) {
            case 0:
                return (( (List) data)).size();
            case 1:
                return (( (List) data)).size();
            case 2:
                return (( (List) data)).size();
            case 3:
                return (( (List) data)).size();
            default:
                return ((int[]) data).length;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Only kind 4 returns distinct view types; the position doubles as the index into the
        // layout array used in onCreateViewHolder.
        switch (type) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return position;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0:
               // Kind 0 sets the pair button's listener before the access check, so the button is
               // wired even when the rest of the row is left unbound.
               DeviceViewHolder holder1 = (DeviceViewHolder) holder;
                // The device is read straight from the list, and a null entry throws at the check
                // below.
                BluetoothDevice bluetoothDevice = ((List<BluetoothDevice>) data).get(position);
                Intrinsics.checkNotNullParameter(bluetoothDevice, "bluetoothDevice");
                holder1.pairButton.setOnClickListener(new PairOrSelectClickListener(holder1.adapter, bluetoothDevice, holder1, 0));

                // From API 31 (S), reading a device's class, name, address or bond state needs
                // BLUETOOTH_CONNECT; below that level the row is always filled. Without the
                // permission the method returns without setting the icon, name, address or label.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(holder1.adapter.getActivity(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                    // getBluetoothClass can return null; the exception this causes inside the try
                    // is only logged, and the icon is not set by this bind.
                    BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                    try {
                        // Maps the device class to an icon: computers plus VCR and video monitor
                        // go to laptop, phones to phone, general audio to speaker, headsets,
                        // handsfree and microphones to headphones, car audio and toy vehicles to
                        // car, wearables to watch, and anything else to the generic icon.
                        switch (bluetoothClass.getDeviceClass()) {
                            case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
                            case BluetoothClass.Device.COMPUTER_DESKTOP:
                            case BluetoothClass.Device.COMPUTER_SERVER:
                            case BluetoothClass.Device.COMPUTER_LAPTOP:
                            case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
                            case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
                            case BluetoothClass.Device.COMPUTER_WEARABLE:
                            case BluetoothClass.Device.AUDIO_VIDEO_VCR:
                            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
                                holder1.icon.setImageResource(R.drawable.icon_laptop);
                                break;
                            case BluetoothClass.Device.PHONE_UNCATEGORIZED:
                            case BluetoothClass.Device.PHONE_CELLULAR:
                            case BluetoothClass.Device.PHONE_CORDLESS:
                            case BluetoothClass.Device.PHONE_SMART:
                            case BluetoothClass.Device.PHONE_ISDN:
                                holder1.icon.setImageResource(R.drawable.icon_phone);
                                break;
                            case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
                            case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
                            case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
                            case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
                            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
                                holder1.icon.setImageResource(R.drawable.icon_speaker);
                                break;
                            case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
                            case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
                            case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
                            case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
                                holder1.icon.setImageResource(R.drawable.icon_headphones);
                                break;
                            case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
                            case BluetoothClass.Device.TOY_VEHICLE:
                                holder1.icon.setImageResource(R.drawable.icon_car);
                                break;
                            case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
                            case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
                            case BluetoothClass.Device.WEARABLE_PAGER:
                                holder1.icon.setImageResource(R.drawable.icon_watch);
                                break;
                            default:
                                holder1.icon.setImageResource(R.drawable.icon_blt_tethering);
                                break;
                        }
                    } catch (Exception e) {
                        // Logs the exception message and goes on to fill the name and address.
                        Log.d("TAG", "getView: " + e.getMessage());
                    }
                    // A null or empty name shows "Unknown".
                    if (android.text.TextUtils.isEmpty(bluetoothDevice.getName())) {
                        holder1.name.setText("Unknown");
                    } else {
                        holder1.name.setText(bluetoothDevice.getName());
                    }
                    holder1.address.setText(bluetoothDevice.getAddress());
                    // A bonded device offers Unpair and any other state offers Pair.
                    holder1.pairButton.setText(bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED ? holder1.adapter.getActivity().getString(R.string.unpair) : holder1.adapter.getActivity().getString(R.string.pair));
                    return;
                }

                return;
            case 1:
               // Kind 1 binds like kind 0, but with a ScanDeviceViewHolder and mode 1 for the pair
               // listener; here too the listener is set before the access check.
               ScanDeviceViewHolder holder2 = (ScanDeviceViewHolder) holder;
                BluetoothDevice bluetoothDevice1 = ((List<BluetoothDevice>) data).get(position);
                Intrinsics.checkNotNullParameter(bluetoothDevice1, "model");
                holder2.pairButton.setOnClickListener(new PairOrSelectClickListener(holder2.adapter, bluetoothDevice1, holder2, 1));

                // Kind 1 follows the same access rule: on API 31 and later without
                // BLUETOOTH_CONNECT, only the pair listener set above is in place.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(holder2.adapter.getActivity(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                    BluetoothClass bluetoothClass = bluetoothDevice1.getBluetoothClass();
                    try {
                        switch (bluetoothClass.getDeviceClass()) {
                            case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
                            case BluetoothClass.Device.COMPUTER_DESKTOP:
                            case BluetoothClass.Device.COMPUTER_SERVER:
                            case BluetoothClass.Device.COMPUTER_LAPTOP:
                            case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
                            case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
                            case BluetoothClass.Device.COMPUTER_WEARABLE:
                            case BluetoothClass.Device.AUDIO_VIDEO_VCR:
                            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
                                holder2.icon.setImageResource(R.drawable.icon_laptop);
                                break;
                            case BluetoothClass.Device.PHONE_UNCATEGORIZED:
                            case BluetoothClass.Device.PHONE_CELLULAR:
                            case BluetoothClass.Device.PHONE_CORDLESS:
                            case BluetoothClass.Device.PHONE_SMART:
                            case BluetoothClass.Device.PHONE_ISDN:
                                holder2.icon.setImageResource(R.drawable.icon_phone);
                                break;
                            case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
                            case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
                            case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
                            case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
                            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
                                holder2.icon.setImageResource(R.drawable.icon_speaker);
                                break;
                            case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
                            case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
                            case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
                            case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
                                holder2.icon.setImageResource(R.drawable.icon_headphones);
                                break;
                            case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
                            case BluetoothClass.Device.TOY_VEHICLE:
                                holder2.icon.setImageResource(R.drawable.icon_car);
                                break;
                            case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
                            case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
                            case BluetoothClass.Device.WEARABLE_PAGER:
                                holder2.icon.setImageResource(R.drawable.icon_watch);
                                break;
                            default:
                                holder2.icon.setImageResource(R.drawable.icon_blt_tethering);
                                break;
                        }
                    } catch (Exception e) {
                        Log.d("TAG", "getView: " + e.getMessage());
                    }
                    if (android.text.TextUtils.isEmpty(bluetoothDevice1.getName())) {
                        holder2.name.setText("Unknown");
                    } else {
                        holder2.name.setText(bluetoothDevice1.getName());
                    }

                    holder2.address.setText(bluetoothDevice1.getAddress());
                    holder2.pairButton.setText(bluetoothDevice1.getBondState() == BluetoothDevice.BOND_BONDED ? holder2.adapter.getActivity().getString(R.string.unpair) : holder2.adapter.getActivity().getString(R.string.pair)
                    );
                }
                return;

            case 2:
                // Kind 2 needs no Bluetooth access: it sets the item's icon and name and makes the
                // whole row clickable through DismissOrOpenClickListener with the value 2 and the
                // item.
                DeviceInfoViewHolder holder3 = (DeviceInfoViewHolder) holder;
                // The list passed to the kind 2 constructor must hold DeviceInfoItem objects; any
                // other element fails this cast.
                DeviceInfoItem model = (DeviceInfoItem) ((List) data).get(position);
                Intrinsics.checkNotNullParameter(model, "model");
                holder3.icon.setImageResource(model.icon);
                holder3.name.setText(model.name);
                View itemView = holder3.itemView;
                itemView.setOnClickListener(new DismissOrOpenClickListener(holder3.adapter, 2, model));
                return;
            case 3:
                SignalStrengthViewHolder holder4 = (SignalStrengthViewHolder) holder;
                // Kind 3 rows hold a ScannedDevice whose device and rssi drive both the display
                // and the detail screen's extras.
                ScannedDevice deviceDetails = (ScannedDevice) ((List)data).get(position);
                Intrinsics.checkNotNullParameter(deviceDetails, "model");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(holder4.adapter.getActivity(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                    // Mutable boxes handed to the click listener; the type box starts as an empty
                    // string and is written only by the class mapping below.
                    Ref.ObjectRef deviceType = new Ref.ObjectRef();
                    deviceType.element = "";
                    // The row's BluetoothDevice comes from the scanned model and is passed to the
                    // listener alongside that model.
                    final BluetoothDevice bluetoothDevice2 = deviceDetails.device;
                    BluetoothClass bluetoothClass = bluetoothDevice2.getBluetoothClass();
                    try {
                        // Uses the same icon mapping as the other kinds, but each branch also
                        // records a category name for the detail screen; the fallback records
                        // "Unknown".
                        switch (bluetoothClass.getDeviceClass()) {
                            case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
                            case BluetoothClass.Device.COMPUTER_DESKTOP:
                            case BluetoothClass.Device.COMPUTER_SERVER:
                            case BluetoothClass.Device.COMPUTER_LAPTOP:
                            case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
                            case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
                            case BluetoothClass.Device.COMPUTER_WEARABLE:
                            case BluetoothClass.Device.AUDIO_VIDEO_VCR:
                            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
                                holder4.icon.setImageResource(R.drawable.icon_laptop);
                                deviceType.element = "Laptop";
                                break;
                            case BluetoothClass.Device.PHONE_UNCATEGORIZED:
                            case BluetoothClass.Device.PHONE_CELLULAR:
                            case BluetoothClass.Device.PHONE_CORDLESS:
                            case BluetoothClass.Device.PHONE_SMART:
                            case BluetoothClass.Device.PHONE_ISDN:
                                holder4.icon.setImageResource(R.drawable.icon_phone);
                                deviceType.element = "Mobile";
                                break;
                            case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
                            case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
                            case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
                            case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
                            case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
                                holder4.icon.setImageResource(R.drawable.icon_speaker);
                                deviceType.element = "Speaker";
                                break;
                            case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
                            case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
                            case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
                            case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
                                holder4.icon.setImageResource(R.drawable.icon_headphones);
                                deviceType.element = "Headphones";
                                break;
                            case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
                            case BluetoothClass.Device.TOY_VEHICLE:
                                holder4.icon.setImageResource(R.drawable.icon_car);
                                deviceType.element = "Car";
                                break;
                            case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
                            case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
                            case BluetoothClass.Device.WEARABLE_PAGER:
                                holder4.icon.setImageResource(R.drawable.icon_watch);
                                deviceType.element = "Watch";
                                break;
                            default:
                                holder4.icon.setImageResource(R.drawable.icon_blt_tethering);
                                deviceType.element = "Unknown";
                                break;
                        }
                    } catch (Exception e) {
                        // For kind 3, a failed lookup also leaves deviceType empty, and the bind
                        // goes on to the name and distance.
                        Log.d("TAG", "getView: " + e.getMessage());
                    }
                    // A null or empty name shows "Unknown", the same value DetailLaunchCallback
                    // sends when it builds the name extra.
                    if (android.text.TextUtils.isEmpty(bluetoothDevice2.getName())) {
                        holder4.name.setText("Unknown");
                    } else {
                        holder4.name.setText(bluetoothDevice2.getName());
                    }
                    // The signal text is the localized label, a space, the rssi and a trailing
                    // space, for example label + " -75 ".
                    StringBuilder sb = new StringBuilder();
                    sb.append((Object) holder4.adapter.getActivity().getString(R.string.signal_strength));
                    sb.append(" ");
                    // The rssi is read once and used for both the text and the distance estimate.
                    int rssi = deviceDetails.rssi;
                    sb.append(rssi);
                    sb.append(" ");
                    holder4.signal.setText(sb.toString());
                    // Estimates distance as 10^((-69 - rssi) / 20). The int difference is divided
                    // by a float and widened to double, so rssi -69 gives exponent 0, -79 gives
                    // 0.5 and -60 gives -0.45.
                    double value1 = (-69 - rssi) / 20.0f;

                    // A fresh box per bind, so each row's listener keeps its own distance.
                    final Ref.DoubleRef value = new Ref.DoubleRef();
                    // Distance defaults to 1.0 so the click listener still carries a value when
                    // the calculation below throws.
                    value.element = 1.0d;

                    // new BigDecimal throws on a NaN or infinite power; in that case the signal
                    // icon and distance text are not set and the distance stays 1.0.
                    try {
                        double d = Math.pow(10.0d, value1);
                        BigDecimal bigDecimal = new BigDecimal(d);
                        // Rounds to three decimals with banker's rounding: 10^0.5 = 3.16227...
                        // becomes 3.162, and 10^0.3 (rssi -75) = 1.99526... becomes 1.995.
                        BigDecimal computingMode = bigDecimal.setScale(3, RoundingMode.HALF_EVEN);

                        double doubleValue = computingMode.doubleValue();

                        // Four signal levels by rounded distance: below 1.2 gives level 4, below
                        // 2.3 level 3, below 3.2 level 2, and anything else level 1. So rssi -69
                        // (1.0) gives 4, -75 (1.995) gives 3, -79 (3.162) gives 2 and -89 (10.0)
                        // gives 1.
                        if (doubleValue < 1.2d) {
                            holder4.signalIcon.setImageResource(R.drawable.icon_signal_4);

                        } else if (doubleValue < 2.3d) {

                            holder4.signalIcon.setImageResource(R.drawable.icon_signal_3);

                        } else if (doubleValue < 3.2d) {
                            holder4.signalIcon.setImageResource(R.drawable.icon_signal_2);

                        } else {
                            holder4.signalIcon.setImageResource(R.drawable.icon_signal_1);
                        }

                        // Shows the rounded double as text, for example "3.162 m", and stores the
                        // same value for the detail screen.
                        holder4.distance.setText(doubleValue + " m");
                        value.element = doubleValue;

                    } catch (Exception ignored) {
                    }
                    // The listener is attached only inside the access branch, so without
                    // BLUETOOTH_CONNECT on API 31 and later this bind sets no click handler.
                    holder4.itemView.setOnClickListener(new DeviceClickListener(holder4.adapter, holder4, deviceDetails, bluetoothDevice2, deviceType, value));
                    return;

                }
                return;

            default:
               // Kind 4 rows are static layouts, so binding does nothing beyond the cast.
               EmptyViewHolder holder5 = (EmptyViewHolder) holder;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View onCreateViewHolder;
        // Kinds 0 to 3 ignore viewType, since getItemViewType returns 0 for them. They inflate
        // their single row layout from the parent's context with attachToRoot false, so
        // RecyclerView attaches the row.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                onCreateViewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blt_pair, parent, false);
                Intrinsics.checkNotNullExpressionValue(onCreateViewHolder, "inflate(...)");
                // Each holder gets this adapter so its bind code can reach getActivity and pass
                // the adapter to click listeners.
                return new DeviceViewHolder(this, onCreateViewHolder);
            case 1:
                Intrinsics.checkNotNullParameter(parent, "parent");
                onCreateViewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blt_scan, parent, false);
                Intrinsics.checkNotNullExpressionValue(onCreateViewHolder, "inflate(...)");
                return new ScanDeviceViewHolder(this, onCreateViewHolder);
            case 2:
                Intrinsics.checkNotNullParameter(parent, "parent");
                onCreateViewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_info, parent, false);
                Intrinsics.checkNotNullExpressionValue(onCreateViewHolder, "inflate(...)");
                return new DeviceInfoViewHolder(this, onCreateViewHolder);
            case 3:
                Intrinsics.checkNotNullParameter(parent, "parent");
                onCreateViewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blt_signal_str, parent, false);
                Intrinsics.checkNotNullExpressionValue(onCreateViewHolder, "inflate(...)");
                return new SignalStrengthViewHolder(this, onCreateViewHolder);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflates with the adapter's own context, and viewType is the position returned
                // by getItemViewType.
                onCreateViewHolder = LayoutInflater.from(this.context).inflate(((int[]) this.data)[viewType], parent, false);
                Intrinsics.checkNotNull(onCreateViewHolder);
                // Because each position has its own view type, every kind 4 row gets its own
                // holder; for example, position 2 of layouts {a, b, c} inflates c.
                return new EmptyViewHolder(onCreateViewHolder);
        }
    }

    /**
     * Appends to a list-backed kind and announces only the new last row: a list that reaches size
     * 3 reports an insert at index 2. Valid only for kinds 0 to 3, since kind 4 stores an int
     * array.
     */
    public final void addDevice(BluetoothDevice device) {
        ((ArrayList) this.data).add(device);
        int i = ((ArrayList) this.data).size() - 1;
        notifyItemInserted(i);
    }

    /**
     * Both branches empty the list and then call notifyDataSetChanged, so the view drops every row
     * at once; as with addDevice, the adapter must be list-backed.
     */
    public final void clearDevices() {
        switch (this.type) {
            case 1:
                ((ArrayList) this.data).clear();
                notifyDataSetChanged();
                return;
            default:
                (( ArrayList) this.data).clear();
                notifyDataSetChanged();
                return;
        }
    }

    /**
     * The context is cast to AppCompatActivity for every kind, so the layout-array form must also be given one
     * when this is called.
     */
    public final AppCompatActivity getActivity() {
        // All branches return the same cast, so the switch has no effect on the result.
        switch (this.type) {
            case 0:
                return (AppCompatActivity) this.context;
            case 1:
                return (AppCompatActivity) this.context;
            default:
                return (AppCompatActivity) this.context;
        }
    }

}
