// Stand-in for Play Billing's QueryProductDetailsParams under its minified name (not served here): a ProductQuery.
package billing;

public final class q_2 extends ProductQuery {
    public q_2(g3.f_2 builder) {
        super(builder);
    }
}
