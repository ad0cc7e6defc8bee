/*
 * Lists languages by name and native name and marks the one whose code equals selectedCode.
 * setItems replaces the whole list and redraws it. selectedCode is public and mutable, so after it
 * changes, refreshItems must be called for the check mark to move. Row clicks go to
 * PairOrSelectClickListener in mode 2, which receives the holder and the language.
 */
package app.bluetooth.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvilor.bluetooth.finder.pair.device.R;

import app.models.Language;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public String selectedCode;
    public final LanguageChangeListener activity;

    public LanguageAdapter(Context context, String selectedCode) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.selectedCode = selectedCode;
        this.items = new ArrayList();
        // The context must implement LanguageChangeListener; any other context fails this cast
        // when the adapter is created.
        this.activity = ((LanguageChangeListener) context);
    }
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder holder1 = (LanguageViewHolder) holder;
        Object obj = this.items.get(position);
        // items is a raw list, so each element is checked non-null and then cast to Language.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Language language = (Language) obj;
        holder1.name.setText(language.name);
        holder1.nativeName.setText(language.nativeName);
        // Exactly the rows whose code equals selectedCode show the check mark, compared with
        // Intrinsics.areEqual.
        if (Intrinsics.areEqual(holder1.adapter.selectedCode, language.code)) {
            holder1.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder1.selectedIcon.setVisibility(View.GONE);
        }
        // Mode 2 of PairOrSelectClickListener handles the language choice.
        holder1.layout.setOnClickListener(new PairOrSelectClickListener(holder1.adapter, holder1, language, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new LanguageViewHolder(this, inflate);
    }

    public final void setItems(List list) {
        // Clearing first means the new list is copied in exactly as given, duplicates included,
        // and never merged with the old rows.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, so the check mark follows selectedCode.
     */
    public final void refreshItems() {
        notifyDataSetChanged();
    }

}
