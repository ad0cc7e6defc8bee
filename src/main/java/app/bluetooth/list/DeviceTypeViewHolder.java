/*
 * Looks up the icon and name views of one device-category row once, when ManualDeviceAdapter
 * inflates item_device_type, so each bind only sets their image and text.
 */
package app.bluetooth.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;

/**
 * Holds one device-category row: its icon and name.
 */
public final class DeviceTypeViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final TextView name;

    public DeviceTypeViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.iv_device_type_icon_id);
        this.name = view.findViewById(R.id.tv_device_type_name_id);
    }
}
