/*
 * Holds the SDK's shared network state in static fields. getWebsiteId derives a website ID from
 * the session's stored site value and caches it until that value changes. hasNetworkConnection
 * checks the active network's transports, and the OkHttp client from createHttpClient uses it to
 * refuse offline requests. startMonitoring registers one system callback that fans availability
 * changes out to the listeners added with addListener.
 */
package im.crisp.client.internal.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.exception.InvalidWebsiteException;
import im.crisp.client.internal.cache.SessionStore;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class NetworkUtil {

    /**
     * Read once at class load; the trailing slash makes the site value the start of the URL path.
     */
    private static final String BASE_URL = System.getProperty("velmerel.server", "https://crisp.chat") + "/";

    /**
     * The derived ID and the raw site value it came from; a different site value on a later call
     * forces parsing again.
     */
    private static String cachedWebsiteId;
    private static String cachedSiteValue;

    private static final ArrayList<NetworkListener> listeners = new ArrayList<>();
    private static ConnectivityManager.NetworkCallback networkCallback;

    static void dispatchAvailable() {
        notifyAvailableListeners();
    }

    static void dispatchLost() {
        notifyLostListeners();
    }

    public static String getWebsiteId() throws InvalidWebsiteException {
        final String siteLink = SessionStore.peekInstance().getWebsiteId();

        if (cachedWebsiteId == null || !siteLink.equals(cachedSiteValue)) {
            try {
                final URL baseURL = new URL(BASE_URL + siteLink);
                // Rebuilding through URI keeps only scheme, host and path, and the last path
                // segment becomes the ID: site value "abc" gives path "/abc", split to ["",
                // "abc"], so "abc"; "x/abc/" also gives "abc" because split drops trailing empty
                // strings.
                final String[] pathParts = new URI(baseURL.getProtocol(), baseURL.getHost(), baseURL.getPath(), null).toURL().getPath().split("/");
                cachedWebsiteId = pathParts[pathParts.length - 1];
                cachedSiteValue = siteLink;
            } catch (MalformedURLException | URISyntaxException e) {
                throw new InvalidWebsiteException("Invalid WebsiteID", e);
            }
        }

        return cachedWebsiteId;
    }

    public static OkHttpClient createHttpClient() {
        // As a network interceptor it is checked just before each request goes out; offline it
        // throws IOException, which Retrofit reports through onFailure.
        Interceptor networkInterceptor = chain -> {
            if (isConnected()) {
                Request request = chain.request();
                return chain.proceed(request);
            } else {
                throw new IOException("No network connectivity");
            }
        };

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addNetworkInterceptor(networkInterceptor);
        return httpClient.build();
    }

    /**
     * Synchronized with addListener and removeListener so those methods cannot change the list
     * while it is being iterated.
     */
    private static synchronized void notifyAvailableListeners() {
        for (NetworkListener listener : listeners) {
            listener.onNetworkAvailable();
        }
    }

    private static synchronized void notifyLostListeners() {
        for (NetworkListener listener : listeners) {
            listener.onNetworkLost();
        }
    }

    public static boolean isConnected() {
        return hasNetworkConnection(null);
    }

    public static synchronized boolean addListener(NetworkListener listener) {
        // Duplicates are detected with equals, so a listener is notified once per event; false
        // means nothing changed.
        if (listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        return true;
    }

    public static synchronized boolean removeListener(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            return false;
        }
        listeners.remove(listener);
        return true;
    }

    public static void stopMonitoring(Context context) {
        if (networkCallback != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.unregisterNetworkCallback(networkCallback);
            // Clearing the field lets a later startMonitoring register again.
            networkCallback = null;
        }
    }

    public static boolean hasNetworkConnection(Context context) {
        // Falls back to the SDK's context when none is given
        if (context == null) {
            context = Crisp.getContext();
        }
        if (context == null) {
            return false;
        }

        boolean connected;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (capabilities != null) {
                // Only cellular, Wi-Fi or Ethernet count; with no active network the capabilities
                // come back null, which means offline.
                connected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
            } else {
                connected = false;
            }
        } catch (SecurityException e) {
            // Raised when the app may not read network state; it is reported as offline.
            connected = false;
        }

        return connected;
    }

    public static void startMonitoring(Context context) {
        // Registers once until stopMonitoring clears the callback; onLost keeps this context for
        // later lookups.
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // Called for each network that becomes usable, so listeners may get several
                    // available events in a row.
                    NetworkUtil.dispatchAvailable();
                }

                @Override
                public void onLost(Network network) {
                    // Another network still up (cellular after Wi-Fi) keeps the device connected;
                    // the lost one may still read as active while this callback runs.
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (network.equals(manager.getActiveNetwork()) || !NetworkUtil.isConnected()) {
                        NetworkUtil.dispatchLost();
                    }
                }
            };
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder()
                    .build();
            manager.registerNetworkCallback(request, networkCallback);
        }
    }

    public interface NetworkListener {

        void onNetworkAvailable();
        void onNetworkLost();
    }
}
