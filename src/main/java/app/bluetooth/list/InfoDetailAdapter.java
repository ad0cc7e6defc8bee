/*
 * Shows a list of strings, one item_info_detail row each, with a single view type and no click
 * handling; the list passed in is kept by reference and its size is read on every count.
 */
package app.bluetooth.list;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InfoDetailAdapter extends RecyclerView.Adapter {
    public final List items;

    public InfoDetailAdapter(List items) {
        super();
        this.items = items;
    }
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoDetailViewHolder holder1 = (InfoDetailViewHolder) holder;
        // Every element must be a String; a null one throws at the check below.
        String str = (String) this.items.get(position);
        Intrinsics.checkNotNullParameter(str, "string");
        holder1.text.setText(str);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false so that RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_detail, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new InfoDetailViewHolder(inflate);
    }
}
