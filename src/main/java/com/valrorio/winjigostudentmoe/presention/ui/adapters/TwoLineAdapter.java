/*
 * Shows any list of items in rows of the platform's two-line list layout, with a Lines
 * implementation turning each item into its title and detail text. The adapter keeps the caller's
 * list itself and never edits it, so the caller changes that list and then notifies the adapter.
 */
package com.valrorio.winjigostudentmoe.presention.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.domain.controllers.communicator.ListItemMenuCallback;

import java.util.List;

/**
 * A list shown as a title and a detail line per item. The list is kept by reference; a tap hands
 * the item to the callback, when there is one.
 */
public class TwoLineAdapter<T> extends RecyclerView.Adapter<TwoLineAdapter.ViewHolder> {
    private final List<T> items;
    private final Lines<T> lines;
    private final ListItemMenuCallback<T> onItemClicked;

    public TwoLineAdapter(List<T> items, Lines<T> lines, ListItemMenuCallback<T> onItemClicked) {
        this.items = items;
        this.lines = lines;
        this.onItemClicked = onItemClicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = items.get(position);
        holder.title.setText(lines.title(item));
        holder.detail.setText(lines.detail(item));
        // Set on every bind, so a recycled row drops the listener of the item it showed before;
        // with no callback the old listener is cleared.
        holder.itemView.setOnClickListener(onItemClicked == null ? null : v -> onItemClicked.onItemClicked(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Lines<T> {
        CharSequence title(T item);

        CharSequence detail(T item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        ViewHolder(View view) {
            super(view);
            // text1 and text2 are the two TextViews of simple_list_item_2.
            title = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
