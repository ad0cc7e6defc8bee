// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served here); onAdLoaded gets the InterstitialAd (v4.a_2).
package v4;

import i4.n_2;

public abstract class b_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(n_2 error) {
    }
}
