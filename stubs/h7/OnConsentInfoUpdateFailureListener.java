// Stand-in for UMP's OnConsentInfoUpdateFailureListener (not served here); the code passes it without naming it.
package h7;

import billing.ConsentFormError;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError error);
}
