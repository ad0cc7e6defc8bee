// Stand-in for Play Billing's shaded list iterator type (not served here): only the type of d0_2.o.
package com.google.android.gms.internal.play_billing;

public abstract class a0 {
}
