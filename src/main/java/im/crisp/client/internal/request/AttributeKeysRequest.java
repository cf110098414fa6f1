/*
 * Carries a list of segment names to the session under event session:set_segments, with a flag
 * saying whether they replace the session's segments or are added to them.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import im.crisp.client.internal.base.Request;

/**
 * Adds segments to the session, or replaces them.
 */
public final class AttributeKeysRequest extends Request {

    public static final String EVENT_NAME = "session:set_segments";

    @SerializedName("segments")
    private List<String> segments;

    /**
     * Serialized as key overwrite; the segment list itself is kept by reference, not copied.
     */
    @SerializedName("overwrite")
    private boolean overwrite;

    public AttributeKeysRequest(List<String> segments, boolean overwrite) {
        eventName = EVENT_NAME;
        this.segments = segments;
        this.overwrite = overwrite;
    }
}
