// Stand-in for UMP's ConsentForm (not served here): only its dismissed listener, whose error is null when all went
// well.
package com.google.android.ump;

public final class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
