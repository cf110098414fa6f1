/*
 * Gson fills a carousel message from its text and targets keys. Each target is a card with a
 * title, a description, an image URL and a list of label and URL actions. Getters return empty
 * lists for absent arrays, and toExternal turns the cards into the public API's carousel targets,
 * passing each image as a string.
 */
package im.crisp.client.internal.message;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.Content;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of cards, each with a title, a description, an image and link buttons.
 */
public final class CarouselContent extends MessageContent {

    @SerializedName("text")
    private String text;

    @SerializedName("targets")
    private List<Target> targets;

    public String getText() {
        return text;
    }

    public List<Target> getTargets() {
        // Gson leaves the field null when the key is absent, so a fresh empty list is returned
        // instead and loops need no null check.
        return targets != null ? targets : new ArrayList<>(0);
    }

    @Override
    public Content toExternal() {
        // Built from getTargets, so a carousel without targets gives an external one with an empty
        // list rather than null.
        List<im.crisp.client.external.data.message.content.CarouselContent.Target> external = new ArrayList<>();
        for (Target target : getTargets()) {
            // A card without an image passes null; otherwise its URL is written out with
            // toExternalForm.
            external.add(new im.crisp.client.external.data.message.content.CarouselContent.Target(
                    target.title, target.description,
                    target.image != null ? target.image.toExternalForm() : null));
        }
        return new im.crisp.client.external.data.message.content.CarouselContent(text, external);
    }

    public static final class Target {
        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        @SerializedName("image")
        private URL image;

        @SerializedName("actions")
        private List<Action> actions;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public URL getImage() {
            return image;
        }

        public List<Action> getActions() {
            return actions != null ? actions : new ArrayList<>(0);
        }
    }

    public static final class Action {
        @SerializedName("label")
        private String label;

        @SerializedName("url")
        private String url;

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }
    }
}
