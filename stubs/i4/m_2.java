// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): full-screen ad events, empty by default.
package i4;

public abstract class m_2 {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a_2 error) {
    }
}
