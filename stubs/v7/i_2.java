// Stand-in for Play Billing's shaded one-element iterator (not served here): o is set once the element has been read.
package v7;

import com.google.android.gms.internal.play_billing.e1_2;

import java.util.NoSuchElementException;

public final class i_2 extends e1_2 {
    public boolean o;
    private final Object element;

    public i_2(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !o;
    }

    @Override
    public Object next() {
        if (o) {
            throw new NoSuchElementException();
        }
        o = true;
        return element;
    }
}
