// Stand-in for Play Billing's shaded empty ImmutableList (not served here).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class u0_2 {
    public static final List r = Collections.emptyList();
}
