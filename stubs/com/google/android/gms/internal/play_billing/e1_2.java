// Stand-in for Play Billing's shaded UnmodifiableIterator (not served here).
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public abstract class e1_2 implements Iterator<Object> {
}
