/*
 * Holds the views of one device row for the RecyclerView. The constructor looks up the icon, name,
 * address and pair button in the item layout once, so binding and click code can use the fields
 * without searching the layout again.
 */
package app.bluetooth.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
   /**
    * Kept so click handling can reach the adapter's activity, as the pairing toast does.
    */
   public final DeviceListAdapter adapter;
   public final ImageView icon;
   public final TextView name;
   public final TextView address;
   public final Button pairButton;

   public DeviceViewHolder(DeviceListAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      View found = itemView.findViewById(R.id.iv_device_icon_id);
      this.icon = (ImageView)found;
      found = itemView.findViewById(R.id.tv_blt_name_id);
      this.name = (TextView)found;
      found = itemView.findViewById(R.id.tv_blt_adr_id);
      this.address = (TextView)found;
      found = itemView.findViewById(R.id.btn_pair);
      this.pairButton = (Button)found;
   }
}
