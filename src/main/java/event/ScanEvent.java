package event;

import android.util.Log;

import app.billing.ScanCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The app's callbacks that capture nothing, one kind each. Kinds 3 to 11 and 14 close the premium
 * dialog of one screen and have nothing more to do; kind 15 logs a failed consent update on the
 * splash.
 */
public final class ScanEvent implements ScanCallback, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    /**
     * kind is stored only. onConfirm does nothing for any kind.
     */
    public ScanEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // Logged as "code: message" under the splash's tag; nothing is retried here.
        Log.w("SplashTAG", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }
}
