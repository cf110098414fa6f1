package im.crisp.client.internal.gallery;

/**
 * A gallery page that is zoomed in; resetting its zoom gives paging back.
 */
public interface GalleryPresenter {

    /**
     * Brings the page's scale back to 1, after which paging works again.
     */
    void resetZoom();

    /**
     * The gallery, told when a page zooms in and where a page's image starts.
     */
    interface Listener {
        void setPresenter(GalleryPresenter presenter);

        /**
         * itemIndex is the page position, as passed by GalleryAdapter.
         */
        void setItemTopMargin(int itemIndex, int newValue);
    }
}
