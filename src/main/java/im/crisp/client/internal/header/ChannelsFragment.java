/*
 * Shows a list of channels in a RecyclerView, with an overlay view around it, and fades in and
 * out. The list is given at construction, wrapped in an adapter when the fragment attaches, and
 * bound to the RecyclerView when the view is created. Tapping the overlay publishes a refresh on
 * the shared CrispBus and leaves the response to the bus listeners.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.header2.ChannelsAdapter;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.transition.FadeTransition;

import java.util.Collections;
import java.util.List;

public final class ChannelsFragment extends Fragment {

    /**
     * Held as passed, not copied. When Android recreates a fragment it uses the no-argument
     * constructor, so the list is then the empty immutable one.
     */
    private final List<ChannelList.Channel> channels;
    private ChannelsAdapter adapter;
    private FrameLayout overlay;

    public ChannelsFragment() {
        this(Collections.emptyList());
    }

    public ChannelsFragment(@NonNull List<ChannelList.Channel> channels) {
        this.channels = channels;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Transition
        FadeTransition transition = new FadeTransition();
        // One FadeTransition instance serves both entering and leaving.
        setEnterTransition(transition);
        setExitTransition(transition);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Create the adapter
        adapter = new ChannelsAdapter(channels);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Create the view
        View root = inflater.inflate(R.layout.crisp_sdk_fragment_channels, container, false);

        // Configure views
        overlay = root.findViewById(R.id.crisp_sdk_channels_overlay);
        RecyclerView recycler = root.findViewById(R.id.crisp_sdk_channels_recycler);
        // The adapter exists here because onAttach always runs before onCreateView in the fragment
        // lifecycle.
        recycler.setAdapter(adapter);

        // Configure behaviour
        setupOverlayClick();

        return root;
    }

    private void setupOverlayClick() {
        // Only the refresh is signalled on the CrispBus singleton. The overlay itself is not
        // hidden or removed here.
        overlay.setOnClickListener(v -> CrispBus.getInstance().onRefresh());
    }
}
