// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (not served here): a is the product to buy.
package j3;

import billing.m_2;

import com.google.android.gms.internal.measurement.s4_2;

public final class d_2 {
    public final m_2 a;

    public d_2(s4_2 builder) {
        this.a = (m_2) builder.o;
    }
}
