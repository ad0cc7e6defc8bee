// Stand-in for Play Billing's QueryProductDetailsParams.Product under its minified name (not served here): a ProductItem.
package billing;

public final class p_2 extends ProductItem {
    public p_2(String sku, String type) {
        super(sku, type);
    }
}
