/*
 * Holds the icon and name views of one info row; DeviceListAdapter's kind 2 fills them from a
 * DeviceInfoItem and sets the row's click listener on itemView.
 */
package app.bluetooth.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoViewHolder extends RecyclerView.ViewHolder {
    public final DeviceListAdapter adapter;
    public final ImageView icon;

    public final TextView name;

    public DeviceInfoViewHolder(DeviceListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.iv_info_icon_id);
        // A layout without this id throws here, when the holder is built rather than at bind time.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_info_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.name = (TextView) findViewById2;
    }
}
