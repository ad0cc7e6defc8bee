// Stand-in for UMP's ConsentForm.OnConsentFormDismissedListener (not served here); the error is null when all went well.
package consent;

import billing.ConsentFormError;

public interface ConsentCallback {
    void onConsentResult(ConsentFormError error);
}
