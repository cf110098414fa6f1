/*
 * Sets the session's company: Gson serializes the given Company under the key company, tagged with
 * event session:set_company.
 */
package im.crisp.client.internal.request;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.Company;

import im.crisp.client.internal.base.Request;

/**
 * Sets the user's company.
 */
public final class CompanyRequest extends Request {

    public static final String EVENT_NAME = "session:set_company";

    @SerializedName("company")
    private Company company;

    /**
     * The company is stored as given; null is not checked here.
     */
    public CompanyRequest(Company company) {
        eventName = EVENT_NAME;
        this.company = company;
    }
}
