/*
 * Used by DeviceListAdapter's kind 1, which inflates item_blt_scan and sets the pair button's
 * click listener first. Only when Bluetooth connect access is available does it fill the icon,
 * name, address and button label.
 */
package app.bluetooth.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the views of one scan-result row. Every lookup is checked with
 * Intrinsics.checkNotNullExpressionValue, so a layout without one of these ids fails as soon as
 * the holder is built.
 */
public final class ScanDeviceViewHolder extends RecyclerView.ViewHolder {
    public final Button pairButton;

    /**
     * Kept so the bind step can reach the adapter's activity for permission checks and strings,
     * and pass the adapter to the click listener.
     */
    public final DeviceListAdapter adapter;
    public final TextView address;
    public final ImageView icon;

    public final TextView name;

    public ScanDeviceViewHolder(DeviceListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.iv_device_icon_id);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_blt_name_id);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_blt_adr_id);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.address = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.btn_pair);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        // On each bind the button label switches between pair and unpair text based on the
        // device's bond state.
        this.pairButton = (Button) findViewById4;
    }
}
