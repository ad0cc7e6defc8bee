package app.bluetooth.list;

import android.view.View;

import f2.e1_2;

/**
 * Holder for fixed layouts with nothing to bind.
 */
public final class EmptyViewHolder extends e1_2 {
    protected EmptyViewHolder(View view) {
        super(view);
    }
}
