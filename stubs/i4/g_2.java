// Stand-in for Google Mobile Ads' AdRequest.Builder (not served here): a request has no options here.
package i4;

public final class g_2 {
}
