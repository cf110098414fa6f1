/*
 * Carousel message content: a text followed by a list of Target cards, each holding a title,
 * description and image string, all Gson-mapped to keys of the same names and fixed at
 * construction.
 */
package im.crisp.client.external.data.message.content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CarouselContent extends Content {

    @SerializedName("text")
    private final String text;

    @SerializedName("targets")
    private final List<Target> targets;

    /**
     * Keeps the caller's list itself, and getTargets returns that same list, so a change made
     * through either reference shows in both.
     */
    public CarouselContent(String text, List<Target> targets) {
        this.text = text;
        this.targets = targets;
    }

    public String getText() {
        return text;
    }

    public List<Target> getTargets() {
        return targets;
    }

    public static final class Target {
        @SerializedName("title")
        private final String title;

        @SerializedName("description")
        private final String description;

        @SerializedName("image")
        private final String image;

        public Target(String title, String description, String image) {
            this.title = title;
            this.description = description;
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
