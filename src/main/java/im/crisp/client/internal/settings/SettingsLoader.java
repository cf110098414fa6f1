/*
 * Loads settings in two chained asynchronous requests. loadSettings resolves the website ID,
 * fetchPrelude fetches the prelude and checks that a socket is enabled and has a URL, and only
 * then fetchSettings requests the settings with the prelude's timestamp. Every outcome ends in one
 * call on the SettingsCallback: onSettingsLoaded with the event carrying the ID and socket URL, or
 * onSettingsError. Both requests share one lazily built Retrofit service.
 */
package im.crisp.client.internal.settings;

import android.util.Log;

import im.crisp.client.internal.channel.PreludeEvent;
import im.crisp.client.internal.exception.EmptyResponseException;
import im.crisp.client.internal.exception.InvalidWebsiteException;
import im.crisp.client.internal.exception.NetworkException;
import im.crisp.client.internal.exception.SocketDisabledException;
import im.crisp.client.internal.deserializer.GsonFactory;
import im.crisp.client.internal.network.NetworkUtil;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.serialization.ClientInfo;

import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.internal.EverythingIsNonNull;

/**
 * Utility class for loading settings from the Crisp server.
 */
public final class SettingsLoader {

    private static final String LOG_TAG = "CrispSettingsREST";

    /**
     * Retrofit requires the base URL to end with a slash.
     */
    private static final String BASE_URL = System.getProperty("velmerel.server", "https://settings.crisp.chat") + "/client/website/";

    /**
     * Created on first use and then reused for both requests.
     */
    private static SettingsService service;

    // Service Methods

    /**
     * Retrieves settings for the Crisp chat client.
     */
    private static void fetchSettings(String websiteId, long timestamp, URL socketUrl, final SettingsCallback callback) {
        Log.d(LOG_TAG, "Loading settings.");
        // enqueue sends the request off the calling thread, and Retrofit delivers the callbacks
        // later, on Android the main thread by default.
        getService().getSettings(websiteId, timestamp).enqueue(new Callback<SettingsEvent>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<SettingsEvent> call, Response<SettingsEvent> response) {
                // A non-2xx status and a missing body both report EmptyResponseException, so the
                // caller cannot tell them apart.
                if (!response.isSuccessful()) {
                    callback.onSettingsError(new EmptyResponseException("Empty response"));
                    return;
                }

                SettingsEvent body = response.body();
                if (body == null) {
                    callback.onSettingsError(new EmptyResponseException("Empty response"));
                } else {
                    // The website ID and socket URL come from this load, not from the response;
                    // they are set before refreshSettings runs and before the callback sees the
                    // event.
                    body.setWebsiteId(websiteId);
                    body.setSocketUrl(socketUrl);
                    body.refreshSettings();
                    callback.onSettingsLoaded(body);
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<SettingsEvent> call, Throwable t) {
                // Covers transport errors, including the IOException the offline interceptor
                // throws.
                callback.onSettingsError(new NetworkException(t));
            }
        });
    }

    // Utility Methods

    /**
     * Retrieves the SettingsService instance.
     * Creates a new instance if it doesn't exist.
     *
     * @return The SettingsService instance.
     */
    private static SettingsService getService() {
        if (service == null) {
            // The OkHttp client refuses requests while offline, and the converter parses responses
            // with the event Gson.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(NetworkUtil.createHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getEventGson()))
                    .build();
            service = retrofit.create(SettingsService.class);
        }
        return service;
    }

    public static void loadSettings(SettingsCallback callback) {
        try {
            // A site value that cannot be parsed fails here, before any request is sent.
            final String websiteId = NetworkUtil.getWebsiteId();
            fetchPrelude(websiteId, callback);
        } catch (InvalidWebsiteException e) {
            callback.onSettingsError(e);
        }
    }

    /**
     * Callback interface for settings retrieval.
     */
    public interface SettingsCallback {

        /**
         * Called when settings are successfully retrieved.
         *
         * @param settings The retrieved settings.
         */
        void onSettingsLoaded(SettingsEvent settings);

        /**
         * Called when there is an error retrieving settings.
         *
         * @param error The error that occurred.
         */
        void onSettingsError(Throwable error);
    }

    /**
     * First step of the chain; on success it starts fetchSettings from inside its own callback, so
     * settings are never requested without a usable socket URL.
     */
    private static void fetchPrelude(String websiteId, final SettingsCallback callback) {
        Log.d(LOG_TAG, "Loading prelude.");
        getService().getPrelude(websiteId, ClientInfo.getVersion()).enqueue(new Callback<PreludeEvent>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<PreludeEvent> call, Response<PreludeEvent> response) {
                if (!response.isSuccessful()) {
                    // A failed status, a missing body, a disabled socket and a missing socket URL
                    // all end the chain with SocketDisabledException.
                    callback.onSettingsError(new SocketDisabledException("Socket disabled"));
                    return;
                }

                PreludeEvent body = response.body();
                if (body == null || !body.isSocketEnabled()) {
                    callback.onSettingsError(new SocketDisabledException("Socket disabled"));
                    return;
                }

                URL giantsUrl = body.getSocketUrl();
                if (giantsUrl == null) {
                    callback.onSettingsError(new SocketDisabledException("Socket disabled"));
                    return;
                }

                // Passes the prelude's timestamp and socket URL on, so the settings request
                // depends on this response.
                fetchSettings(websiteId, body.getTimestamp(), giantsUrl, callback);
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<PreludeEvent> call, Throwable t) {
                callback.onSettingsError(new NetworkException(t));
            }
        });
    }

}
