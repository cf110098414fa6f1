package im.crisp.client.internal.channel;

import com.google.gson.annotations.SerializedName;

/**
 * How fast the operators usually answer, in seconds.
 */
public final class ResponseMetrics {

    /**
     * Stays 0 when the server leaves out «mean».
     */
    @SerializedName("mean")
    private long mean;

    public long getMean() {
        return mean;
    }
}
