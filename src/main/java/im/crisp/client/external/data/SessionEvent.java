package im.crisp.client.external.data;

import com.google.gson.annotations.SerializedName;

/**
 * A named event that the app records in the session (Crisp.pushSessionEvent).
 */
public final class SessionEvent {

    /**
     * The name is sent and read under the JSON key "text", not "name".
     */
    @SerializedName("text")
    private final String name;

    @SerializedName("color")
    private final String color;

    public SessionEvent(String name, String color) {
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
