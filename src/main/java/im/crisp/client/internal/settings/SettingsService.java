/*
 * Retrofit interface for two GET routes of the settings server, each keyed by website id in the
 * path.
 */
package im.crisp.client.internal.settings;

import im.crisp.client.internal.channel.PreludeEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The settings server's routes, relative to SettingsLoader's base URL.
 */
public interface SettingsService {

    /**
     * The version goes as query parameter version on the website's prelude path.
     */
    @GET("{website}/prelude/")
    Call<PreludeEvent> getPrelude(@Path("website") String websiteId, @Query("version") String version);

    /**
     * The timestamp is sent as a query parameter; these paths are relative, so Retrofit needs a
     * base URL that ends with a slash to join them.
     */
    @GET("{website}/")
    Call<SettingsEvent> getSettings(@Path("website") String websiteId, @Query("timestamp") long timestamp);
}
