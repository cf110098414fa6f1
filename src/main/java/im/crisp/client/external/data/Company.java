package im.crisp.client.external.data;

import com.google.gson.annotations.SerializedName;

/**
 * The company of the user, as the app sets it (Crisp.setUserCompany).
 */
public final class Company {

    @SerializedName("name")
    private final String name;

    @SerializedName("url")
    private final String url;

    public Company(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
