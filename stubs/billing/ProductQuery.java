// Stand-in for Play Billing's QueryProductDetailsParams (not served here), built as q_2: the products to look up,
// all of one type.
package billing;

import java.util.List;

public class ProductQuery {
    public final List<ProductItem> items;

    public ProductQuery(g3.f_2 builder) {
        this.items = builder.o;
    }

    public String getProductType() {
        return items.get(0).b;
    }
}
