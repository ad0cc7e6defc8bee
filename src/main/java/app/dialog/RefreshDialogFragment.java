/*
 * Bottom-sheet dialog asking whether to refresh: it inflates refresh_dialog, wires cancel to plain
 * dismissal and yes to dismissal followed by the DialogCallback's onConfirm.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.sheet.BaseSheetDialogFragment;

public class RefreshDialogFragment extends BaseSheetDialogFragment {
    public DialogCallback listener;

    public RefreshDialogFragment(DialogCallback dialogCallback) {
        this.listener = dialogCallback;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(com.fenvilor.bluetooth.finder.pair.device.R.layout.refresh_dialog, viewGroup, false);
        View button = viewInflate.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.btn_yes_id);
        viewInflate.findViewById(com.fenvilor.bluetooth.finder.pair.device.R.id.btn_cancel_id).setOnClickListener(new DialogButtonListener(this, 0));
        button.setOnClickListener(new DialogButtonListener(this, 1));
        return viewInflate;
    }

    /**
     * The fragment framework uses this no-argument constructor when recreating the dialog;
     * listener stays null, so yes then only dismisses.
     */
    public RefreshDialogFragment() {}
}
