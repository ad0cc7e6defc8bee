// Stand-in for Play Billing's PendingPurchasesParams (not served here): pending purchases of one-time products are
// always on (a); the constructor's argument is the prepaid-plans flag (b).
package billing;

public final class i_2 {
    public final boolean a = true;
    public final boolean b;

    public i_2(boolean prepaidPlans) {
        this.b = prepaidPlans;
    }
}
