// Stand-in for Play Billing's QueryProductDetailsParams.Product (not served here), built as p_2: sku is the product
// id, b its type.
package billing;

public class ProductItem {
    public final String sku;
    public final String b;

    public ProductItem(String sku, String type) {
        this.sku = sku;
        this.b = type;
    }
}
