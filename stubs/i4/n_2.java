// Stand-in for Google Mobile Ads' LoadAdError (not served here).
package i4;

public final class n_2 extends a_2 {
    public n_2(int code, String message) {
        super(code, message);
    }
}
