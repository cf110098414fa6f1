package im.crisp.client.internal.event;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.BaseEvent;

import java.net.URL;

/**
 * Inbound «bucket:url:upload:generated»: where to upload the file of an upload request
 * (signed URL) and where it is then served (resource URL).
 */
public final class BucketUrlGeneratedEvent extends BaseEvent {

    public static final String EVENT_NAME = "bucket:url:upload:generated";

    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private Urls url;

    @SerializedName("policy")
    private Policy policy;

    public BucketUrlGeneratedEvent() {
        eventName = EVENT_NAME;
    }

    public String getId() {
        return id;
    }

    public URL getResourceUrl() {
        // Null when the payload has no "url" object.
        return url != null ? url.resource : null;
    }

    public URL getSignedUrl() {
        // Null when the payload has no "url" object. There is then nowhere to upload.
        return url != null ? url.signed : null;
    }

    public int getSizeLimit() {
        // A missing policy reads as 0, which can't be told apart from a limit of 0.
        return policy != null ? policy.sizeLimit : 0;
    }

    /**
     * False when the server refuses the file's format.
     */
    public boolean isAllowed() {
        // With no policy, the file counts as allowed.
        return policy == null || policy.allowed;
    }

    private static final class Urls {
        @SerializedName("resource")
        private URL resource;

        @SerializedName("signed")
        private URL signed;
    }

    private static final class Policy {
        @SerializedName("size_limit")
        private int sizeLimit;

        @SerializedName("allowed")
        private boolean allowed = true;
    }
}
