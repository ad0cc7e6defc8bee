/*
 * One click listener class serves four buttons, and kind decides how first and second are cast and
 * used. Kind 0 logs a "not now" rating event and closes the alert dialog. Kind 1 opens this app's
 * system details settings page and then closes the dialog. Kind 2 passes a device item to
 * InterstitialManager inside an AdResultCallback. Any other kind confirms through a ScanCallback
 * and then closes its dialog.
 */
package app.bluetooth.scan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.InterstitialManager;

import app.bluetooth.list.DeviceListAdapter;

import app.callback.AdResultCallback;
import app.billing.ScanCallback;
import app.models.DeviceInfoItem;
import helpers.AnalyticsHelper;

import com.fenvilor.bluetooth.finder.pair.device.activities.FindMyBltDeviceDetailActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.MainActivity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissOrOpenClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Typed as Object so each kind can store a different pair; a kind paired with the wrong
     * objects fails with ClassCastException only when clicked.
     */
    public final Object first;

    public final Object second;

    public DismissOrOpenClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                FindMyBltDeviceDetailActivity findMyBltDeviceDetailActivity = (FindMyBltDeviceDetailActivity) first;
                AlertDialog alertDialog = (AlertDialog) second;
                Intrinsics.checkNotNullParameter(findMyBltDeviceDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                AnalyticsHelper.logEvent(findMyBltDeviceDetailActivity, "not_now_rate_btn");
                alertDialog.dismiss();
                return;
            }
            case 1: {
                Context context = (MainActivity) first;
                Dialog dialog = (Dialog) second;
                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Uri.fromParts builds a package URI from this app's own package name, so the
                // details screen opens for this app. NEW_TASK allows the start from a plain
                // Context, and the dialog closes only after startActivity returns.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                dialog.dismiss();
                return;
            }
            case 2: {
                DeviceListAdapter deviceListAdapter = (DeviceListAdapter) first;
                DeviceInfoItem model = (DeviceInfoItem) second;
                Intrinsics.checkNotNullParameter(deviceListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                // The adapter's context must be an AppCompatActivity for this cast. The model
                // travels inside AdResultCallback, so what happens to the item after the ad is
                // decided there.
                InterstitialManager.getInstance().showIfNeeded((androidx.appcompat.app.AppCompatActivity) deviceListAdapter.context, new AdResultCallback(deviceListAdapter, 1, model), true);
                return;
            }
            default: {
                ScanCallback listener = (ScanCallback) first;
                Dialog dialog2 = (Dialog) second;
                // onConfirm runs before dismiss, so the callback still sees the dialog showing.
                listener.onConfirm();
                dialog2.dismiss();
                return;
            }
        }
    }
}
