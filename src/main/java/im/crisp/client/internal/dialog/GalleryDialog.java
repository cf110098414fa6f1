/*
 * Shows the session's file messages in a full-screen pager where the user can page through them,
 * download the current one and close. The constructor fixes the item list, builds a top-margin
 * list of the same size and picks the starting index. onCreateView builds the pager and buttons,
 * then setupListeners wires them. Page changes update currentIndex, which the navigation buttons,
 * download and margin logic all read. The adapter calls back through setPresenter and
 * setItemTopMargin: holding a presenter locks paging and swaps the controls for a zoom-reset
 * button until that button clears it.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.gallery.GalleryAdapter;
import im.crisp.client.internal.gallery.GalleryPresenter;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.serialization.GalleryViewPager;
import im.crisp.client.internal.serialization.ThemeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryDialog extends DialogFragment implements GalleryPresenter.Listener {
    /**
     * One stored top margin per item, index-aligned with items and starting at zero; its size
     * never changes, so an index outside 0..items.size()-1 throws on set or get.
     */
    @NonNull
    private final List<Integer> topMargins;
    /**
     * Read once from the session store when the dialog is constructed; field initializers run
     * before the constructor body, so topMargins can size itself from this list.
     */
    @NonNull
    private final List<FileMessage> items = SessionStore.peekInstance().getFileMessages();
    private GalleryViewPager pager;
    private Button downloadButton;
    private Button closeButton;
    private Button previousButton;
    private Button nextButton;
    private Button zoomButton;

    private GalleryPresenter presenter;

    private ViewGroup controls;

    private int currentIndex;

    /**
     * Used when the framework recreates the fragment; with no item the gallery opens on the first
     * page.
     */
    public GalleryDialog() {
        this(null);
    }

    private GalleryDialog(@Nullable FileMessage item) {
        topMargins = new ArrayList<>(Collections.nCopies(items.size(), 0));
        currentIndex = 0;

        if (item != null) {
            // indexOf relies on FileMessage equality; an item not in the list, including any item
            // when the list is empty, falls back to page 0.
            currentIndex = items.indexOf(item);
            if (currentIndex == -1) {
                currentIndex = 0;
            }
        }
    }

    @NonNull
    public static GalleryDialog newInstance(@NonNull FileMessage item) {
        return new GalleryDialog(item);
    }

    /**
     * Shows previous and next only where a neighbouring page exists. With three items, index 0
     * hides previous and shows next, index 2 hides next and shows previous, and index 1 shows
     * both. With one item or none, both stay hidden because the index is 0 and the size is not
     * above 1.
     */
    private void updateNavigationButtons() {
        if (currentIndex == 0) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(items.size() >  1 ? View.VISIBLE : View.GONE);
            return;
        }

        if (currentIndex == items.size() - 1) {
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(items.size() >  1 ? View.VISIBLE : View.GONE);
            return;
        }

        previousButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set in onCreate, before onCreateDialog builds the dialog, for it to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeHelper.getDialogStyle(requireContext()));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the title bar so the gallery can use the whole window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_dialog_gallery, container, false);

        // The pager is created in code and placed into the layout's placeholder at full width and
        // height; -1 is MATCH_PARENT.
        pager = new GalleryViewPager(inflater.getContext());
        pager.setAdapter(new GalleryAdapter(getContext(), items, this));
        // The page listener is not attached yet, so this initial selection does not run
        // applyTopMargin; the current page's margin is applied when setItemTopMargin reports it.
        pager.setCurrentItem(currentIndex);

        FrameLayout placeholder = view.findViewById(R.id.crisp_sdk_gallery_pager_placeholder);
        placeholder.addView(pager, new ViewGroup.LayoutParams(-1, -1));

        controls = view.findViewById(R.id.crisp_sdk_gallery_controls);
        previousButton = view.findViewById(R.id.crisp_sdk_gallery_previous);
        downloadButton = view.findViewById(R.id.crisp_sdk_gallery_download);
        closeButton = view.findViewById(R.id.crisp_sdk_gallery_close);
        nextButton = view.findViewById(R.id.crisp_sdk_gallery_next);
        zoomButton = view.findViewById(R.id.crisp_sdk_gallery_zoom);

        // Both calls dereference the buttons, so the lookups above must come first.
        updateNavigationButtons();
        setupListeners();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the window to full width and height; this is done in onStart because
                // the dialog window exists by then.
                window.setLayout(-1, -1);
            }
        }
    }

    /**
     * Copies the stored margin for the current page into the controls container's existing params;
     * the cast requires that container to sit in a FrameLayout.
     */
    private void applyTopMargin() {
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) controls.getLayoutParams();
        params.topMargin = topMargins.get(currentIndex);
    }

    /**
     * Hands the current item's URL to the system DownloadManager, which saves the file under the
     * item's name in the public Downloads folder. It shows a notification during and after the
     * transfer and lets the media scanner index the file. The call returns as soon as the request
     * is queued.
     */
    private void downloadCurrent() {
        FileMessage item = items.get(currentIndex);

        Uri uri = Uri.parse(item.getUrl().toString());
        String filename = item.getName();

        DownloadManager downloadManager =
                (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        request.allowScanningByMediaScanner();

        downloadManager.enqueue(request);
    }

    private void hideControls() {
        if (controls.getVisibility() == View.GONE) {
            return;
        }

        controls.setVisibility(View.GONE);
    }

    /**
     * A non-null presenter means a page has taken over gestures: paging is disabled, the controls
     * are hidden and the zoom-reset button is shown. Null restores swiping and controls and hides
     * that button.
     */
    private void refreshPresenterState() {
        if (presenter != null) {
            pager.setEnabled(false);
            hideControls();
            zoomButton.setVisibility(View.VISIBLE);
        } else {
            pager.setEnabled(true);
            showControls();
            zoomButton.setVisibility(View.GONE);
        }
    }

    private void setupListeners() {
        // With a single page there is nothing to swipe to, so no page-change listener is attached.
        if (items.size() > 1) {
            pager.addOnPageChangeListener(
                    new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(
                                int position, float positionOffset, int positionOffsetPixels) {}

                        @Override
                        public void onPageSelected(int position) {
                            // After construction, this is the only place currentIndex changes; the
                            // margin and buttons are then refreshed for the new page.
                            currentIndex = position;
                            applyTopMargin();
                            updateNavigationButtons();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // Controls disappear while the user drags or the pager settles and
                            // come back once it is idle.
                            switch (state) {
                                case ViewPager.SCROLL_STATE_SETTLING:
                                case ViewPager.SCROLL_STATE_DRAGGING:
                                    hideControls();
                                    break;
                                case ViewPager.SCROLL_STATE_IDLE:
                                    showControls();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }

        // Ends are never passed through these buttons because updateNavigationButtons hides them
        // there; currentIndex itself is updated later, by onPageSelected.
        previousButton.setOnClickListener(v -> pager.setCurrentItem(currentIndex - 1, true));

        nextButton.setOnClickListener(v -> pager.setCurrentItem(currentIndex + 1, true));

        // Close does not dismiss this fragment directly; it calls onPrepare on the shared bus
        // instance.
        closeButton.setOnClickListener(v -> CrispBus.getInstance().onPrepare());

        downloadButton.setOnClickListener(v -> downloadCurrent());

        // Zoom is reset while the presenter is still held, then the presenter is dropped and
        // normal paging and controls return. The presenter is non-null here because the button is
        // visible only while one is set.
        zoomButton.setOnClickListener(v -> {
            presenter.resetZoom();
            presenter = null;
            refreshPresenterState();
        });
    }

    private void showControls() {
        if (controls.getVisibility() == View.VISIBLE) {
            return;
        }

        controls.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the pages, since this dialog is passed to GalleryAdapter as its listener; storing
     * the presenter switches the dialog into the locked state.
     */
    @Override
    public void setPresenter(@NonNull GalleryPresenter presenter) {
        this.presenter = presenter;
        refreshPresenterState();
    }

    /**
     * Records the margin for any page, but applies it and reveals the controls only for the
     * current one; other pages pick up their value in onPageSelected.
     */
    @Override
    public void setItemTopMargin(int itemIndex, int newValue) {
        topMargins.set(itemIndex, newValue);

        if (itemIndex != currentIndex) {
            return;
        }

        applyTopMargin();
        showControls();
    }
}
