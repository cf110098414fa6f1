/*
 * Picker message content: a question text with a list of choices, an id and a required flag,
 * Gson-mapped to id, text, choices and required. Instances come only from Builder, which takes id,
 * text and choices up front and required through a setter. Each Choice is built the same way by
 * its own Builder and may carry an Action with a frame or link target.
 */
package im.crisp.client.external.data.message.content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PickerContent extends Content {

    @SerializedName("id")
    private final String id;

    @SerializedName("text")
    private final String text;

    /**
     * The list given to the Builder is passed through build as the same reference and returned by
     * getChoices, not copied.
     */
    @SerializedName("choices")
    private final List<Choice> choices;

    @SerializedName("required")
    private final boolean required;

    /**
     * Private, so code elsewhere builds instances only through Builder; the builder's fields are
     * read at this moment, so later setRequired calls don't change a built picker.
     */
    private PickerContent(Builder builder) {
        this.id = builder.id;
        this.text = builder.text;
        this.choices = builder.choices;
        this.required = builder.required;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public List<Choice> getChoices() {
        return choices;
    }

    public boolean isRequired() {
        return required;
    }

    public static final class Builder {
        private final String id;
        private final String text;
        private final List<Choice> choices;
        /**
         * Not final and not set in the constructor, so a picker is not required (false) unless
         * setRequired says otherwise.
         */
        private boolean required;

        public Builder(String id, String text, List<Choice> choices) {
            this.id = id;
            this.text = text;
            this.choices = choices;
        }

        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        /**
         * Each call makes a new PickerContent from the builder's current state, so one builder can
         * produce several pickers.
         */
        public PickerContent build() {
            return new PickerContent(this);
        }
    }

    /**
     * One selectable option: value and label are fixed by its Builder's constructor, while icon,
     * selected and action are optional and default to null, false and null.
     */
    public static final class Choice {

        @SerializedName("value")
        private final String value;

        @SerializedName("label")
        private final String label;

        @SerializedName("icon")
        private final String icon;

        @SerializedName("selected")
        private final boolean selected;

        @SerializedName("action")
        private final Action action;

        /**
         * Copies the builder's current values once; later setter calls on that builder leave this
         * Choice unchanged.
         */
        private Choice(Builder builder) {
            this.value = builder.value;
            this.label = builder.label;
            this.icon = builder.icon;
            this.selected = builder.selected;
            this.action = builder.action;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelected() {
            return selected;
        }

        public Action getAction() {
            return action;
        }

        public static final class Builder {
            private final String value;
            private final String label;
            private String icon;
            private boolean selected;
            private Action action;

            public Builder(String value, String label) {
                this.value = value;
                this.label = label;
            }

            public Builder setIcon(String icon) {
                this.icon = icon;
                return this;
            }

            public Builder setSelected(boolean selected) {
                this.selected = selected;
                return this;
            }

            public Builder setAction(Action action) {
                this.action = action;
                return this;
            }

            public Choice build() {
                return new Choice(this);
            }
        }

        /**
         * What picking the choice leads to: Gson maps the JSON strings frame and link to FRAME and
         * LINK, and target holds the string that goes with that type.
         */
        public static final class Action {

            public enum Type {
                @SerializedName("frame")
                FRAME,
                @SerializedName("link")
                LINK
            }

            @SerializedName("type")
            private final Type type;

            @SerializedName("target")
            private final String target;

            public Action(Type type, String target) {
                this.type = type;
                this.target = target;
            }

            public Type getType() {
                return type;
            }

            public String getTarget() {
                return target;
            }
        }
    }
}
