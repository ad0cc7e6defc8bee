// Stand-in for Google Mobile Ads' AdError (not served here): field a is the error code, b the message.
package i4;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
