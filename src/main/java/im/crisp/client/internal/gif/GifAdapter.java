/*
 * Shows search results as RecyclerView rows of GIFs. setItems replaces the whole list and redraws
 * it, each row is inflated from crisp_sdk_row_gif, and binding passes the item at that position to
 * the GifViewHolder.
 */
package im.crisp.client.internal.gif;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.message.AnimationMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The GIFs found by a search; a click sends one.
 */
public final class GifAdapter extends RecyclerView.Adapter<GifViewHolder> {

    private final List<AnimationMessage> items = new ArrayList<>();

    public void setItems(List<AnimationMessage> items) {
        // The adapter fills its own list, so later changes to the passed list don't show until
        // setItems runs again; an empty list clears every row.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_sdk_row_gif, parent, false);
        return new GifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GifViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
