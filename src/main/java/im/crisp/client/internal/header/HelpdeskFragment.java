/*
 * Hosts the helpdesk search list and article detail as child fragments in a single placeholder,
 * each under a tag so it can be found again after recreation. The list is added once on first
 * creation. showArticle hides the list and either updates the visible detail or adds a new one,
 * and showList removes the detail and shows the list again. Both children reach these methods
 * through getParentFragment.
 */
package im.crisp.client.internal.header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import im.crisp.client.R;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.player.FragmentUtils;

/**
 * Container that hosts {@link HelpdeskListFragment}
 * and switches to {@link HelpdeskDetailFragment} when an article is selected.
 */
public final class HelpdeskFragment extends Fragment {
    /**
     * Tags for finding children in the child fragment manager, which restores them itself after
     * recreation.
     */
    private static final String TAG_LIST = "im.crisp.client.helpdesk.list";
    private static final String TAG_DETAIL = "im.crisp.client.helpdesk.detail";

    public HelpdeskFragment() {
        super();
        // Empty constructor
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        final View view =
                inflater.inflate(R.layout.crisp_sdk_fragment_helpdesk, container, false);

        // With saved state the child manager has already restored the list, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            addListFragment();
        }

        return view;
    }

    private void addListFragment() {
        // Returns early when not attached, since getChildFragmentManager throws without a host.
        if (!FragmentUtils.isAttached(this)) return;
        final FragmentManager childFragmentManager = getChildFragmentManager();
        final FragmentTransaction transaction = childFragmentManager.beginTransaction();
        final HelpdeskListFragment listFragment = new HelpdeskListFragment();
        transaction
                .add(
                        R.id.crisp_sdk_fragment_helpdesk_placeholder,
                        listFragment,
                        TAG_LIST
                )
                .show(listFragment);
        transaction.commit();
    }

    void showArticle(@NonNull ArticleSearchedEvent.ChannelsChange article) {
        if (!FragmentUtils.isAttached(this)) return;
        final FragmentManager childFragmentManager = getChildFragmentManager();
        // Committing after state has been saved throws, so the request is dropped.
        if (childFragmentManager.isStateSaved()) return;

        final FragmentTransaction transaction = childFragmentManager.beginTransaction();

        final Fragment listFragment = childFragmentManager.findFragmentByTag(TAG_LIST);
        if (listFragment != null && listFragment.isVisible()) {
            transaction.hide(listFragment);
        }

        final Fragment detailFragment = childFragmentManager.findFragmentByTag(TAG_DETAIL);
        // A visible detail is reused through updateArticle. Otherwise a new one is added beside
        // the hidden list.
        if (detailFragment instanceof HelpdeskDetailFragment && detailFragment.isVisible()) {
            ((HelpdeskDetailFragment) detailFragment).updateArticle(article);
        } else {
            final HelpdeskDetailFragment detailView = new HelpdeskDetailFragment(article);
            transaction
                    .add(
                            R.id.crisp_sdk_fragment_helpdesk_placeholder,
                            detailView,
                            TAG_DETAIL
                    )
                    .show(detailView);
        }

        transaction.commit();
    }

    void showList() {
        if (!FragmentUtils.isAttached(this)) return;
        final FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.isStateSaved()) return;

        final FragmentTransaction transaction = childFragmentManager.beginTransaction();

        final Fragment detailFragment = childFragmentManager.findFragmentByTag(TAG_DETAIL);
        if (detailFragment != null && detailFragment.isVisible()) {
            // The detail is removed rather than hidden, so the next selection builds a fresh
            // detail fragment.
            transaction.remove(detailFragment);
        }

        final Fragment listFragment = childFragmentManager.findFragmentByTag(TAG_LIST);
        if (listFragment != null && !listFragment.isVisible()) {
            transaction.show(listFragment);
        }

        transaction.commit();
    }
}
