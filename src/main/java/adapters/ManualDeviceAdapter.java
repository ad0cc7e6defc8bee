package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth.list.DeviceTypeViewHolder;
import app.bluetooth.list.PairOrSelectClickListener;
import app.bluetooth.scan.ManualConnectHolder;
import model.DeviceCategory;

/**
 * The device categories on the manual-connect screen. items is replaced whole when the view model
 * posts the list; selectedPosition is the marked row, -1 while none is.
 */
public final class ManualDeviceAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ManualConnectHolder connectHolder;
    /**
     * Holds only DeviceCategory. A change of size or order takes a full rebind, since the adapter
     * keeps no copy.
     */
    public List items = new ArrayList();
    /**
     * This is an index into items, so it must be reset whenever items is replaced with a shorter
     * list.
     */
    public int selectedPosition = -1;

    public ManualDeviceAdapter(Context context, ManualConnectHolder connectHolder) {
        this.context = context;
        this.connectHolder = connectHolder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates a DeviceTypeViewHolder,
        // whatever the view type.
        DeviceTypeViewHolder holder1 = (DeviceTypeViewHolder) holder;
        DeviceCategory model = (DeviceCategory) items.get(position);
        holder1.icon.setImageResource(model.icon);
        // model.name is a string resource id, resolved through the adapter's context.
        holder1.name.setText(context.getString(model.name));
        // The row's selectors colour the selected row.
        holder1.itemView.setSelected(model.selected);
        // Mode 3 of PairOrSelectClickListener handles the pick.
        holder1.itemView.setOnClickListener(new PairOrSelectClickListener(this, model, holder1, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the row's layout params, and attachToRoot is false because the
        // RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_type, parent, false);
        return new DeviceTypeViewHolder(inflate);
    }
}
