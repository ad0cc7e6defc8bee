/*
 * Both actions use only the activity captured at construction. The settings action starts a fixed
 * component inside the system Settings app and does nothing visible when that component cannot be
 * started.
 */
package app.bluetooth.scan;

import android.content.Intent;
import android.view.View;

import com.fenvilor.bluetooth.finder.pair.device.activities.BluetoothTethringActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 goes back through the activity's back callback; any other kind opens the system
 * tethering settings screen.
 */
public final class TetheringClickListener implements View.OnClickListener {

    public final int kind;

    public final BluetoothTethringActivity activity;

    public TetheringClickListener(BluetoothTethringActivity bluetoothTethringActivity, int kind) {
        this.kind = kind;
        this.activity = bluetoothTethringActivity;
    }

    @Override
    public final void onClick(View view) {
        BluetoothTethringActivity bluetoothTethringActivity = this.activity;
        switch (kind) {
            case 0: {
                // A null activity throws here, before the back callback runs.
                Intrinsics.checkNotNullParameter(bluetoothTethringActivity, "this$0");
                bluetoothTethringActivity.backCallback.handleOnBackPressed();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(bluetoothTethringActivity, "this$0");
                try {
                    Intent intent = new Intent();
                    // The screen is named by explicit class rather than by an action, so a
                    // Settings app without that class throws ActivityNotFoundException, which the
                    // catch swallows without any feedback.
                    intent.setClassName("com.android.settings", "com.android.settings.TetherSettings");
                    bluetoothTethringActivity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
        }
    }
}
