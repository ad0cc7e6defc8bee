// Stand-in for Play Billing's precondition helper (not served here): E throws NullPointerException(message) on null.
package l7;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    public static void E(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
