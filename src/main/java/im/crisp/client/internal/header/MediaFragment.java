/*
 * Hosts the smileys and GIF pickers as two child fragments in separate placeholders and lets a
 * segmented toggle choose which placeholder is visible. onCreateView looks up the views, adds the
 * children only on a fresh start, selects smileys, shows the matching placeholder, themes the
 * buttons and only then binds the toggle listener. The listener writes selectedTab and calls
 * updatePlaceholderVisibility, which reads it, so the toggle and the visible picker stay in step.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.ui.views.CrispSegmentedButton;

public final class MediaFragment extends CrispBaseFragment {

    /**
     * The different tabs available inside the media selection fragment.
     */
    private enum Tab {
        SMILEYS,
        GIFS
    }


    /**
     * These view references are set in onCreateView and read by the toggle listener and the
     * helpers, so they must be filled before bindListeners or applySegmentedColors runs.
     */
    @Nullable
    private CrispSegmentedButton toggleButton;

    @Nullable
    private MaterialButton smileysButton;

    @Nullable
    private MaterialButton gifsButton;

    @Nullable
    private FrameLayout smileysPlaceholder;

    @Nullable
    private FrameLayout gifsPlaceholder;

    /**
     * Active tab
     */
    private Tab selectedTab = Tab.SMILEYS;


    @Override
    protected int getLayoutId() {
        return R.layout.crisp_sdk_fragment_media;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        // An id other than the two known buttons leaves selectedTab unchanged, yet visibility is
        // still re-applied from its current value.
        toggleButton.setOnButtonCheckedListener((buttonId) -> {
            if (buttonId == R.id.crisp_sdk_media_smileys_button) {
                selectedTab = Tab.SMILEYS;
            } else if (buttonId == R.id.crisp_sdk_media_gifs_button) {
                selectedTab = Tab.GIFS;
            }
            updatePlaceholderVisibility();
        });
    }

    @Override
    protected void onHidden() {
        // When the base class reports this fragment hidden, the shared bus loading state is reset
        // to false.
        CrispBus.getInstance().setLoading(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        toggleButton = rootView.findViewById(R.id.crisp_sdk_media_toggle_button);
        smileysButton = rootView.findViewById(R.id.crisp_sdk_media_smileys_button);
        gifsButton = rootView.findViewById(R.id.crisp_sdk_media_gifs_button);

        smileysPlaceholder = rootView.findViewById(R.id.crisp_sdk_fragment_smileys_placeholder);
        gifsPlaceholder = rootView.findViewById(R.id.crisp_sdk_fragment_gifs_placeholder);

        // If the fragment is restored, child fragments are restored automatically
        if (savedInstanceState == null) {
            addChildFragments();
        }

        // bindListeners only runs further down, so visibility is applied directly on the next line
        // rather than left to the toggle listener.
        toggleButton.check(R.id.crisp_sdk_media_smileys_button); // Select Smileys by default
        updatePlaceholderVisibility();

        applySegmentedColors(requireContext());

        // Set listeners
        bindListeners();

        return rootView;
    }


    /**
     * Both buttons share one background and one text colour state list, so they are themed alike;
     * their labels come from the theme helper's chat strings rather than the layout.
     */
    private void applySegmentedColors(@NonNull Context context) {
        ColorStateList bgColor = ThemeHelper.ThemeColor.getSegmentedMediaBackgroundColor(context);
        ColorStateList fgColor = ThemeHelper.ThemeColor.getSegmentedMediaTextColor(context);

        smileysButton.setBackgroundTintList(bgColor);
        smileysButton.setTextColor(fgColor);
        smileysButton.setText(ThemeHelper.ChatStrings.getSmileysSelectorText(context));

        gifsButton.setBackgroundTintList(bgColor);
        gifsButton.setTextColor(fgColor);
        gifsButton.setText(ThemeHelper.ChatStrings.getGifsSelectorText(context));
    }

    /**
     * Add child fragments and bind them to placeholders
     * Called only when fragment is created for the first time,
     * since saved ones will be restored automatically otherwise
     */
    private void addChildFragments() {
        // Both children go into one transaction and are committed together, each into its own
        // placeholder; a tab switch only changes visibility, so neither child is replaced.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        SmileysFragment smileys = new SmileysFragment();
        transaction.add(R.id.crisp_sdk_fragment_smileys_placeholder, smileys);

        GifsFragment gifs = new GifsFragment();
        transaction.add(R.id.crisp_sdk_fragment_gifs_placeholder, gifs);

        transaction.commit();
    }

    private void updatePlaceholderVisibility() {
        // Hiding the other placeholder and showing the selected one leaves exactly one visible;
        // for SMILEYS, gifs goes GONE and smileys VISIBLE. No default branch is needed because Tab
        // has only these two values.
        switch (selectedTab) {
            case SMILEYS:
                gifsPlaceholder.setVisibility(View.GONE);
                smileysPlaceholder.setVisibility(View.VISIBLE);
                break;
            case GIFS:
                smileysPlaceholder.setVisibility(View.GONE);
                gifsPlaceholder.setVisibility(View.VISIBLE);
                break;
        }
    }
}
