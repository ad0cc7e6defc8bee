/*
 * Wraps a row view that needs no binding, used for the layout-array adapter kind.
 */
package app.bluetooth.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    protected EmptyViewHolder(View view) {
        super(view);
    }
}
