package app.callback;

import android.content.Context;
import android.content.Intent;

import app.ads.ShowResultCallback;
import app.bluetooth.list.DeviceListAdapter;
import app.models.DeviceInfoItem;
import app.prefs.AdState;

import com.fenvilor.bluetooth.finder.pair.device.activities.DeviceInfoDetailActivity;

/**
 * After the interstitial for a tapped device info row, opens its detail page; the row's name is
 * the infoType the page compares. Kind 1 is the only kind in use.
 */
public final class AdResultCallback implements ShowResultCallback {
    public final DeviceListAdapter adapter;
    public final DeviceInfoItem item;

    public AdResultCallback(DeviceListAdapter adapter, int kind, DeviceInfoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onResult(boolean isShowed) {
        // A shown ad starts the count of user actions towards the next one afresh.
        if (isShowed) {
            AdState.setCount(0);
        }
        // The adapter's context starts the activity, so it must still be usable when the ad result
        // arrives.
        Context context = adapter.context;
        // A null name stores a null extra under "infoType".
        context.startActivity(new Intent(context, DeviceInfoDetailActivity.class).putExtra("infoType", item.name));
    }
}
