/*
 * Holds one language row: the whole-row ConstraintLayout that takes clicks, the name and
 * native-name texts, and the check icon shown for the selected code. It keeps its LanguageAdapter
 * so the bind step can read selectedCode and pass the adapter on to the click listener.
 */
package app.bluetooth.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvilor.bluetooth.finder.pair.device.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final LanguageAdapter adapter;
    public final ConstraintLayout layout;
    public final TextView name;
    public final TextView nativeName;
    public final ImageView selectedIcon;



    public LanguageViewHolder(LanguageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.cl_main_layout_id);
        // Each of the four lookups throws at construction if the layout lacks that id, so
        // item_language must define all of them.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.layout = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_country_name_id);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.name = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_country_native_name_id);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.nativeName = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_select_lang_id);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.selectedIcon = (ImageView) findViewById4;
    }

}
