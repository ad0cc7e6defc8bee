// Stand-in for UMP's ConsentRequestParameters (not served here): the local consent answer takes no parameters.
package h7;

import f6.RequestParams;

public final class ConsentRequest {
    public ConsentRequest(RequestParams params) {
    }
}
