// Stand-in for Google Mobile Ads' AdRequest (not served here): a request has no options here.
package i4;

public final class h_2 {
    public h_2(g_2 builder) {
    }
}
