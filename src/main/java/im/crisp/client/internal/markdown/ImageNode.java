package im.crisp.client.internal.markdown;

import org.commonmark.node.Image;

/**
 * A markdown image; a thumbnail stands for a link (e.g. a video's preview).
 */
public final class ImageNode extends Image {

    private final boolean thumbnail;

    /**
     * Whether it is a thumbnail is fixed at creation. Destination and title are as for any
     * commonmark Image.
     */
    public ImageNode(String destination, String title, boolean thumbnail) {
        super(destination, title);
        this.thumbnail = thumbnail;
    }

    public boolean isThumbnail() {
        return thumbnail;
    }
}
