/*
 * Lists channels in a RecyclerView, with one row inflated from crisp_sdk_row_channel per channel,
 * each bound through an ActionViewHolder to the channel at its position.
 */
package im.crisp.client.internal.header2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.channel.ChannelList;

import java.util.List;

/**
 * The buttons of the other channels to reach the website (header and channels panel).
 */
public final class ChannelsAdapter extends RecyclerView.Adapter<ActionViewHolder> {

    private final List<ChannelList.Channel> channels;

    public ChannelsAdapter(@NonNull List<ChannelList.Channel> channels) {
        // The given list is kept as is, not copied, so the row count follows its current size;
        // RecyclerView still redraws only when it is notified.
        this.channels = channels;
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.crisp_sdk_row_channel, parent, false);
        return new ActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
        holder.bind(channels.get(position));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
