/*
 * RecyclerView adapter over a list of smiley items. Each row is inflated from
 * crisp_sdk_row_smiley, wrapped in a SmileyViewHolder, and bound to the item at its position.
 */
package im.crisp.client.internal.smiley2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.smiley.NetworkEvent;

import java.util.List;

/**
 * The smileys of the media panel; a click sends one to the compose field.
 */
public final class SmileysAdapter extends RecyclerView.Adapter<SmileyViewHolder> {

    /**
     * Kept by reference; changes to this list reach the screen only after the adapter is notified.
     */
    private final List<NetworkEvent> smileys;

    public SmileysAdapter(List<NetworkEvent> smileys) {
        this.smileys = smileys;
    }

    @NonNull
    @Override
    public SmileyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its parent's layout params
        // without adding it, since RecyclerView adds rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_sdk_row_smiley, parent, false);
        return new SmileyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SmileyViewHolder holder, int position) {
        holder.bind(smileys.get(position));
    }

    @Override
    public int getItemCount() {
        // The count is the list's current size, so a null list passed to the constructor fails
        // here.
        return smileys.size();
    }
}
