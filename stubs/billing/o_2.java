// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (not served here): a is the product id,
// b its type.
package billing;

public final class o_2 {
    public String a;
    public String b;

    public p_2 a() {
        return new p_2(a, b);
    }
}
