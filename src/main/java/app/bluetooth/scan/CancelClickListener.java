package app.bluetooth.scan;

import android.content.DialogInterface;

/**
 * Shared cancel handler for the three scan screens' dialogs (one mode each); every branch cancels
 * the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public CancelClickListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Mode 0 and 1 name two activities; any other value falls to the default branch, which
        // still cancels.
        switch (mode) {

            case 0:
                dialog.cancel();
                break;
            case 1:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
        }
    }
}
