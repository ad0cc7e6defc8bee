// Stand-in for Play Billing's shaded ImmutableList statics (not served here): q copies a collection into an
// unmodifiable list; o is a static the code only reads.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class d0_2 {
    public static a0 o;

    public static List q(Collection items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
