/*
 * Form-field message content: an id, the prompt text, an explain string, the current value and
 * whether an answer is required, each Gson-mapped to the key of the same name and fixed by the
 * constructor.
 */
package im.crisp.client.external.data.message.content;

import com.google.gson.annotations.SerializedName;

public final class FieldContent extends Content {

    @SerializedName("id")
    private final String id;

    @SerializedName("text")
    private final String text;

    @SerializedName("explain")
    private final String explain;

    @SerializedName("value")
    private final String value;

    /**
     * A primitive, so unlike the four strings it can never be null.
     */
    @SerializedName("required")
    private final boolean required;

    public FieldContent(String id, String text, String explain, String value, boolean required) {
        this.id = id;
        this.text = text;
        this.explain = explain;
        this.value = value;
        this.required = required;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getExplain() {
        return explain;
    }

    public String getValue() {
        return value;
    }

    public boolean isRequired() {
        return required;
    }
}
