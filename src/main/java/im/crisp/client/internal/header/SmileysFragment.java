/*
 * Shows the smiley picker as a centred flexbox grid filled from NetworkEvent.getList(). The
 * adapter is made once in onAttach and attached to each view created in onCreateView.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import im.crisp.client.R;
import im.crisp.client.internal.smiley.NetworkEvent;
import im.crisp.client.internal.smiley2.SmileysAdapter;

public final class SmileysFragment extends Fragment {

    private SmileysAdapter smileysAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        smileysAdapter = new SmileysAdapter(
                NetworkEvent.getList()
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.crisp_sdk_fragment_smileys, container, false);

        RecyclerView rv = rootView.findViewById(R.id.crisp_sdk_smileys_recycler);
        // The cast expects the layout XML to give the recycler a FlexboxLayoutManager. Centre
        // justification places each wrapped row in the middle, so a short last row sits centred.
        FlexboxLayoutManager lm = (FlexboxLayoutManager) rv.getLayoutManager();
        lm.setJustifyContent(JustifyContent.CENTER);
        rv.setAdapter(smileysAdapter);

        return rootView;
    }
}
