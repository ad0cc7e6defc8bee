/*
 * Holds the single text view of an info detail row, which InfoDetailAdapter sets to the string at
 * its position.
 */
package app.bluetooth.list;

import android.view.View;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class InfoDetailViewHolder extends RecyclerView.ViewHolder {


   public final TextView text;


    public InfoDetailViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_info_name_id);
        // A missing id throws here while the holder is built.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.text = (TextView) findViewById;
    }
}
