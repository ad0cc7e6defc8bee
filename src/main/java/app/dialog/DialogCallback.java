package app.dialog;

/**
 * Told when the refresh dialog's confirm button is tapped.
 */
public interface DialogCallback {
    /**
     * Takes no argument, so the receiver cannot tell which dialog confirmed.
     */
    void onConfirm();
}
