// Stand-in for Play Billing's shaded one-element ImmutableList (not served here).
package v7;

import com.google.android.gms.internal.play_billing.e1_2;

import java.util.AbstractList;
import java.util.Objects;

public final class l_2 extends AbstractList<Object> {
    private final Object element;

    public l_2(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, 1);
        return element;
    }

    @Override
    public int size() {
        return 1;
    }

    public e1_2 f_3() {
        return new i_2(element);
    }
}
