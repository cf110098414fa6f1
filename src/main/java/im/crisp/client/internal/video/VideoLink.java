/*
 * VIDEO_PATTERN captures the provider, the title and the id in the same order as the constructor's
 * three arguments. toNode then derives the watch URL from the provider and id, and it derives a
 * thumbnail URL only for DailyMotion and YouTube.
 */
package im.crisp.client.internal.video;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import im.crisp.client.internal.markdown.ImageNode;

import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.node.Text;

/**
 * A video embed parsed from the custom markdown syntax {@code ${provider}[title](id)} for
 * DailyMotion, Vimeo and YouTube. {@link VideoLink#toNode(VideoLink)} turns it into a Commonmark
 * link, showing a thumbnail when the provider has one and the title text otherwise.
 */
public final class VideoLink {
    // Regex matching the markdown video syntax
    public static final Pattern VIDEO_PATTERN = Pattern.compile("^\\$\\{(dailymotion|vimeo|youtube)\\}\\[(.*)\\]\\(([a-zA-Z0-9\\-]+)\\)");
    private static final String DAILYMOTION_KEY = "dailymotion";
    private static final String VIMEO_KEY = "vimeo";
    private static final String YOUTUBE_KEY = "youtube";
    private static final String DAILYMOTION_THUMBNAIL_URL = "https://www.dailymotion.com/thumbnail/video/";
    private static final String YOUTUBE_THUMBNAIL_URL = "https://img.youtube.com/vi/";
    private static final String YOUTUBE_THUMBNAIL_SUFFIX = "/hqdefault.jpg";
    private static final String DAILYMOTION_VIDEO_URL = "https://www.dailymotion.com/video/";
    private static final String VIMEO_URL = "https://vimeo.com/";
    private static final String YOUTUBE_WATCH_URL = "https://www.youtube.com/watch?v=";
    private final VideoProvider provider;
    private final String title;
    private final String videoId;

    /**
     * A provider string that is not one of the three keys becomes null, which makes both URLs
     * null.
     */
    public VideoLink(String provider, String title, String id) {
        this.provider = VideoProvider.fromValue(provider);
        this.title = title;
        this.videoId = id;
    }

    @Nullable
    private String getThumbnailUrl() {
        // Vimeo has no thumbnail here, so its links fall back to the text form in toNode.
        if (this.provider != null) {
            switch (this.provider) {
                case DAILYMOTION:
                    return DAILYMOTION_THUMBNAIL_URL + videoId;
                case YOUTUBE:
                    // For example, the id abc gives YOUTUBE_THUMBNAIL_URL, then abc, then
                    // /hqdefault.jpg.
                    return YOUTUBE_THUMBNAIL_URL + videoId + YOUTUBE_THUMBNAIL_SUFFIX;
            }
        }
        return null;
    }

    @Nullable
    private String getTitle() {
        // An empty title, as in ${youtube}[](abc), counts as absent.
        return this.title.isEmpty() ? null : this.title;
    }

    @Nullable
    private String getUrl() {
        if (this.provider != null) {
            switch (this.provider) {
                case DAILYMOTION:
                    return DAILYMOTION_VIDEO_URL + videoId;
                case YOUTUBE:
                    return YOUTUBE_WATCH_URL + videoId;
                case VIMEO:
                    return VIMEO_URL + videoId;
            }
        }
        return null;
    }

    public static Node toNode(VideoLink link) {
        String thumbnailUrl = link.getThumbnailUrl();
        String videoUrl = link.getUrl();
        String title = link.getTitle();

        // Without a title, the video URL is shown instead, for example YOUTUBE_WATCH_URL followed
        // by the id.
        if (title == null)
            title = videoUrl;

        // With a thumbnail, the link wraps an ImageNode that carries the title. Without one, the
        // title serves as both the link title and the visible text.
        if (thumbnailUrl != null) {
            final Link linkNode = new Link(videoUrl, null);

            linkNode.appendChild(new ImageNode(thumbnailUrl, title, true));

            return linkNode;
        } else {
            final Link linkNode = new Link(videoUrl, title);

            linkNode.appendChild(new Text(title));

            return linkNode;
        }
    }

    private enum VideoProvider {
        DAILYMOTION(DAILYMOTION_KEY),
        VIMEO(VIMEO_KEY),
        YOUTUBE(YOUTUBE_KEY);

        private final String value;

        VideoProvider(String value) {
            this.value = value;
        }

        private String getValue() {
            return this.value;
        }

        @Nullable
        private static VideoProvider fromValue(String value) {
            for (VideoProvider videoProvider : VideoProvider.values()) {
                if (videoProvider.getValue().equals(value)) {
                    return videoProvider;
                }
            }
            return null;
        }
    }
}
