// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener (not served; package h7 is
// UMP under its minified name): told when a consent information update fails.
package h7;

import billing.ConsentFormError;

public interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(ConsentFormError error);
}
