/*
 * Reports one message, identified by its fingerprint, under event message:report.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;

/**
 * Reports a message.
 */
public final class ReportEvent extends Request {

    public static final String EVENT_NAME = "message:report";

    /**
     * Unlike MessageEdit's long fingerprint, this one is a String, so Gson writes it as a JSON
     * string.
     */
    @SerializedName("fingerprint")
    private String fingerprint;

    public ReportEvent(String fingerprint) {
        eventName = EVENT_NAME;
        this.fingerprint = fingerprint;
    }
}
