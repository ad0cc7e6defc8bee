/*
 * Shared click handler whose kind picks one of ten actions on a single target object. Kinds 0 to 2
 * route through an activity's back callback, 3 and 4 dismiss a dialog or sheet fragment, and 5
 * opens the privacy policy. Kind 6 dismisses a date picker, 7 clears a text field, 8 calls u on
 * its target, and the default toggles password masking while keeping the cursor position. target
 * is cast to the type each kind expects at click time, so a wrong pairing fails only then.
 */
package app.bluetooth.scan;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.ThemeDialogFragment;
import helpers.AnalyticsHelper;

import com.fenvilor.bluetooth.finder.pair.device.activities.BluetoothInfoActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.DeviceInfoActivity;
import com.fenvilor.bluetooth.finder.pair.device.activities.DeviceInfoDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Holds a different type per kind: an activity, a dialog, a fragment, a picker or a delegate.
     */
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                BluetoothInfoActivity bluetoothInfoActivity = (BluetoothInfoActivity) target;
                // Throws if the activity is null, before the back callback is touched.
                Intrinsics.checkNotNullParameter(bluetoothInfoActivity, "this$0");
                bluetoothInfoActivity.backCallback.handleOnBackPressed();
                return;
            }
            // Same back routing as kind 0, for the device info activity.
            case 1: {
                DeviceInfoActivity deviceInfoActivity = (DeviceInfoActivity) target;
                Intrinsics.checkNotNullParameter(deviceInfoActivity, "this$0");
                deviceInfoActivity.backCallback.handleOnBackPressed();
                return;
            }
            case 2: {
                DeviceInfoDetailActivity deviceInfoDetailActivity = (DeviceInfoDetailActivity) target;
                Intrinsics.checkNotNullParameter(deviceInfoDetailActivity, "this$0");
                deviceInfoDetailActivity.backCallback.handleOnBackPressed();
                return;
            }
            case 3: {
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 4: {
                // The cast requires a ThemeDialogFragment even though the variable is declared as
                // BaseSheetDialogFragment.
                app.sheet.BaseSheetDialogFragment themeDialogFragment = (ThemeDialogFragment) target;
                themeDialogFragment.dismiss();
                return;
            }
            case 5: {
                // target must be an AppCompatActivity for this call.
                AnalyticsHelper.openPrivacyPolicy((androidx.appcompat.app.AppCompatActivity) target);
                return;
            }
            case 6: {
                com.google.android.material.datepicker.MaterialDatePicker datePicker = (com.google.android.material.datepicker.MaterialDatePicker) target;
                datePicker.dismiss();
                // Always throws after dismiss() returns, so this click never completes normally.
                throw null;
            }
            case 7: {
                b7.d_2 clearTextDelegate = (b7.d_2) target;
                // A null EditText ends the click with nothing cleared and q not called.
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Editable.clear empties the text in place instead of replacing the Editable.
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            }
            case 8: {
                ((b7.k_2) target).u();
                return;
            }
            default: {
                b7.u_2 passwordDelegate = (b7.u_2) target;
                // A null f skips the whole toggle, including the call to q.
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The selection end is saved before the transformation changes, so the cursor
                    // can be put back at the same spot afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = passwordDelegate.f;
                    boolean isMasked = false;
                    // The view counts as masked only when its current method is a
                    // PasswordTransformationMethod. A masked field becomes plain text, and a plain
                    // field becomes masked.
                    if (currentView != null && (currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isMasked = true;
                    }
                    if (isMasked) {
                        textView.setTransformationMethod(null);
                    } else {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and in that case
                    // nothing is restored.
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
            }
        }
    }
}
