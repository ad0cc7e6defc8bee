// Stand-in for UMP's ConsentRequestParameters and its Builder (not served here): the local consent answer takes no
// parameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
