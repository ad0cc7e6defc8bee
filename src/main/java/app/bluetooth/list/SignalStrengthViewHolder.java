/*
 * Looks up the five views of a signal-strength row once, when the row is created, so each later
 * bind only fills them; it also keeps the adapter the row belongs to.
 */
package app.bluetooth.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one signal-strength row; the adapter binds them and wires the row click.
 */
public final class SignalStrengthViewHolder extends RecyclerView.ViewHolder {
    public final DeviceListAdapter adapter;
    public final ImageView icon;
    public final TextView name;
    public final TextView signal;
    public final ImageView signalIcon;
    public final TextView distance;

    /**
     * Each findViewById returns null if the inflated layout lacks that id, and that null stays in
     * the final field.
     */
    public SignalStrengthViewHolder(DeviceListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.icon = view.findViewById(R.id.iv_device_icon_id);
        this.name = view.findViewById(R.id.tv_blt_name_id);
        this.signal = view.findViewById(R.id.tv_signal_str_id);
        this.signalIcon = view.findViewById(R.id.iv_signal_icon_id);
        this.distance = view.findViewById(R.id.tv_distance_id);
    }
}
