// Stand-in for Play Billing's in-app billing service interface (not served here); a_2 is the one service.
package com.google.android.gms.internal.play_billing;

public interface c_2 {
}
