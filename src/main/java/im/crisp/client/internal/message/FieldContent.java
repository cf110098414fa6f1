/*
 * Holds a form field sent in a message, mapped by Gson, with the explain key read as the
 * placeholder. The draft is transient, so Gson neither reads nor writes it. updateFrom carries the
 * draft over when a newer copy of the message replaces this one, and isAwaitingAnswer reports a
 * required field that still has no value.
 */
package im.crisp.client.internal.message;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.Content;

/**
 * A field the operator asks the user to fill: the question, a placeholder and the answer once
 * given. The draft is what is typed so far and stays on the device.
 */
public final class FieldContent extends MessageContent {

    @SerializedName("id")
    private String id;

    @SerializedName("text")
    private String text;

    @SerializedName("explain")
    private String placeholder;

    @SerializedName("value")
    private String value;

    @SerializedName("required")
    private boolean required;

    private transient String draft;

    public FieldContent(String id, String text, String placeholder, String value, boolean required) {
        this.id = id;
        this.text = text;
        this.placeholder = placeholder;
        this.value = value;
        this.required = required;
    }

    public String getText() {
        return text;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    @Override
    public void updateFrom(MessageContent message) {
        // Only another FieldContent passes on its draft; any other content, or null, leaves this
        // one's draft unchanged.
        if (message instanceof FieldContent) {
            this.draft = ((FieldContent) message).draft;
        }
    }

    @Override
    public boolean isAwaitingAnswer() {
        // An optional field never waits. A required one waits until value is non-null, for example
        // after setValue.
        return required && value == null;
    }

    @Override
    public Content toExternal() {
        return new im.crisp.client.external.data.message.content.FieldContent(id, text, placeholder, value, required);
    }

    public static FieldContent fromExternal(im.crisp.client.external.data.message.content.FieldContent content) {
        return new FieldContent(content.getId(), content.getText(), content.getExplain(), content.getValue(), content.isRequired());
    }
}
