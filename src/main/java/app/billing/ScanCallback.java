package app.billing;

/**
 * Told when the premium dialog's close icon is tapped, after which the dialog closes.
 */
public interface ScanCallback {
    /**
     * Runs while the dialog is still open, and the dismissal follows when it returns.
     */
    void onConfirm();
}
