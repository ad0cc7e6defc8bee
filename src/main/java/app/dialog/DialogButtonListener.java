/*
 * Click handler for the refresh dialog's buttons, keyed by an id fixed at construction;
 * RefreshDialogFragment builds one with 0 for cancel and one with 1 for yes.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int id;

    public final RefreshDialogFragment fragment;

    public DialogButtonListener(RefreshDialogFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 dismisses only; any other id also notifies the callback
        switch (this.id) {
            case 0:
                this.fragment.dismiss();
                break;
            default:
                RefreshDialogFragment refreshDialogFragment = this.fragment;
                // Dismisses before notifying, and the listener can be null when the fragment came
                // from its no-argument constructor, hence the check.
                refreshDialogFragment.dismiss();
                DialogCallback dialogCallback = refreshDialogFragment.listener;
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
                break;
        }
    }
}
