// Stand-in for Play Billing's check that no ProductDetailsParams is null (not served here).
package billing;

import java.util.function.Consumer;

public final class y_2 implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        if (params == null) {
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
        }
    }
}
