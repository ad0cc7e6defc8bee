// Stand-in for Google Mobile Ads' AdListener (not served here): banner load events, empty by default.
package i4;

public abstract class c_2 {
    public void onAdFailedToLoad(n_2 error) {
    }

    public void onAdLoaded() {
    }
}
