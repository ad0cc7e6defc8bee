// Stand-in for UMP's ConsentRequestParameters.Builder (not served here; the minifier put it in f6 with an int kind):
// the local consent answer takes no parameters.
package f6;

public final class RequestParams {
    public RequestParams(int kind) {
    }
}
