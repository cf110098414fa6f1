package im.crisp.client;

import android.content.Context;

import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.b.a;
import im.crisp.client.internal.b.b;
import im.crisp.client.internal.h.n;
import im.crisp.client.internal.h.o;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A static class that can be called around the application code to interact with the ChatBox SDK.
 * Using {@link #configure(Context, String, String)} is needed as a first step to make sure the SDK
 * runs properly.
 */
public final class Crisp {

    public static final String a_3 = "Crisp";
    public static final boolean b_3 = false;
    public static final boolean c = false;
    public static final boolean d = false;
    private static Context appContext;
    // Pending user data, pushed once the SDK is ready
    private static String userAvatar;
    private static Company userCompany;
    private static String userEmail;
    private static String userNickname;
    private static String userPhone;
    // Whether the pending segments replace the current ones
    private static boolean replaceSegments;
    // Blocks configuration and token changes
    private static boolean tokenLocked;
    // Whether values are pushed directly instead of being cached
    private static boolean sessionReady;
    private static final HashMap<String, Boolean> pendingSessionBools = new HashMap<>();
    private static final HashMap<String, Integer> pendingSessionInts = new HashMap<>();
    private static final HashMap<String, String> pendingSessionStrings = new HashMap<>();
    private static final ArrayList<SessionEvent> pendingSessionEvents = new ArrayList<>();
    private static ArrayList<String> sessionSegments = new ArrayList<>();

    /**
     * Clears every pending value, including the overwrite flag, so a later push starts from
     * nothing.
     */
    private static void a() {
        Crisp.userAvatar = null;
        Crisp.userCompany = null;
        Crisp.userEmail = null;
        Crisp.userNickname = null;
        Crisp.userPhone = null;
        Crisp.pendingSessionBools.clear();
        Crisp.pendingSessionInts.clear();
        Crisp.pendingSessionStrings.clear();
        Crisp.pendingSessionEvents.clear();
        Crisp.sessionSegments.clear();
        Crisp.replaceSegments = false;
    }

    /**
     * Reset the SDK's local storage and the pending session data.
     *
     * @param appContext The context used to reach the local storage
     */
    public static void a(final Context appContext) {
        // Local storage is cleared before the pending cache, and both use the application context.
        a.a(appContext.getApplicationContext()).f();
        b.a(appContext.getApplicationContext()).d();
        // Reset cached session data
        Crisp.a();
    }

    /**
     * Return the application context stored by {@link ChatActivity}, or null if none has been stored
     * yet.
     *
     * @return The application context
     */
    public static Context b() {
        return Crisp.appContext;
    }

    /**
     * Keeping the application context rather than the activity avoids holding a destroyed
     * activity.
     */
    static void b(final Context appContext) {
        // Make sure to use the application context so as to prevent leaks
        Crisp.appContext = appContext.getApplicationContext();
    }

    // Called when ChatActivity is destroyed
    static void c() {
        im.crisp.client.internal.v.b.b();
    }

    /**
     * Configure the SDK with the website ID of your Crisp project.
     *
     * @param appContext The application context
     * @param websiteId  The website ID of your Crisp project
     * @see Crisp#setTokenID(Context, String)
     */
    public static void configure(final Context appContext, final String websiteId) {
        Crisp.configure(appContext, websiteId, null);
    }

    /**
     * Configure the SDK with the website ID of your Crisp project and a token ID used to identify
     * users unequivocally. The pending session data is cleared when the website ID differs from the
     * stored one. Nothing happens while configuration is blocked by {@link #e()}.
     *
     * @param appContext The application context for storing the data locally
     * @param websiteId  The website ID of your Crisp project
     * @param tokenId    The ID used to identify users unequivocally (e.g. an ID of your choice)
     * @see Crisp#setTokenID(Context, String)
     */
    public static void configure(final Context appContext, final String websiteId, final String tokenId) {
        // Only allow SDK configuration when it's not blocked
        if (Crisp.tokenLocked) {
            return;
        }
        final a config = a.a(appContext.getApplicationContext());
        final String previousWebsiteId = config.u();
        // A first configure, with nothing stored yet, also counts as a change and clears pending
        // data.
        final boolean resetSessionState = previousWebsiteId == null || !previousWebsiteId.equals(websiteId);
        // Store the website ID in the local storage
        config.c(websiteId);
        // Store the token ID in the local storage
        config.b(tokenId);
        // Reset the session data in case the previous website ID is not the same as the current one
        if (resetSessionState) {
            // Pending data is cleared only after the new IDs are stored, so values cached for one
            // website never reach another.
            Crisp.a();
        }
    }

    /**
     * Mark the SDK as ready and push the pending data:
     * <ul>
     *   <li>Avatar
     *   <li>Company data
     *   <li>Email address
     *   <li>Nickname
     *   <li>Phone number
     *   <li>Session data
     *   <li>Session events
     *   <li>Segments
     * </ul>
     *
     * @see Crisp#e()
     * @see Crisp#f()
     */
    public static void d() {
        // Set first so the setters called below push directly instead of caching again.
        Crisp.sessionReady = true;
        // Push session identity data
        if (Crisp.userAvatar != null) {
            // Each setter clears its cached field only when the push is accepted; a refused value
            // stays cached for the next call.
            Crisp.setUserAvatar(Crisp.userAvatar);
        }
        if (Crisp.userCompany != null) {
            Crisp.setUserCompany(Crisp.userCompany);
        }
        if (Crisp.userEmail != null) {
            Crisp.setUserEmail(Crisp.userEmail);
        }
        if (Crisp.userNickname != null) {
            Crisp.setUserNickname(Crisp.userNickname);
        }
        if (Crisp.userPhone != null) {
            Crisp.setUserPhone(Crisp.userPhone);
        }
        // Push session data
        if (!Crisp.pendingSessionBools.isEmpty() || !Crisp.pendingSessionInts.isEmpty() || !Crisp.pendingSessionStrings.isEmpty()) {
            // Pending booleans, ints and strings are sent together in one call, even if only one
            // map has entries.
            Crisp.h();
        }
        if (!Crisp.pendingSessionEvents.isEmpty()) {
            Crisp.g();
        }
        if (!Crisp.sessionSegments.isEmpty()) {
            // The stored overwrite flag is kept, so an earlier overwrite request still replaces
            // the remote segments.
            Crisp.setSessionSegments(Crisp.sessionSegments, Crisp.replaceSegments);
        }
    }

    /**
     * Block {@link #configure(Context, String, String)} and {@link #setTokenID(Context, String)}
     * until {@link #f()} is called.
     *
     * @see Crisp#f()
     * @see Crisp#d()
     */
    public static void e() {
        Crisp.tokenLocked = true;
    }

    /**
     * Allow configuration again after a call to {@link #e()}. Values stay cached until
     * {@link #d()} is called.
     *
     * @see Crisp#e()
     * @see Crisp#d()
     */
    public static void f() {
        // Also resets readiness, so values set after this are cached again until d is called.
        Crisp.tokenLocked = false;
        Crisp.sessionReady = false;
    }

    private static void g() {
        final im.crisp.client.internal.f.b composer = im.crisp.client.internal.f.b.n();
        // The pending events are cleared whatever the composer returns, unlike the session maps in
        // h.
        composer.b(Crisp.pendingSessionEvents);
        // Clear pending events
        Crisp.pendingSessionEvents.clear();
    }

    /**
     * Get the session identifier of the current session. Returns null if the SDK is not ready or no
     * session has been established yet.
     *
     * @param appContext The application context to get the session identifier in the local storage
     * @return The session identifier of the current session or null
     */
    public static String getSessionIdentifier(final Context appContext) {
        // Before the SDK is ready this returns null even if a stored session exists.
        if (!Crisp.sessionReady) {
            return null;
        }
        final n session = a.a(appContext.getApplicationContext()).p();
        return session != null ? session.l() : null;
    }

    private static void h() {
        final im.crisp.client.internal.f.b composer = im.crisp.client.internal.f.b.n();
        // The maps are kept when the composer refuses them, so a later d call can retry.
        if (composer.a(Crisp.pendingSessionBools, Crisp.pendingSessionInts, Crisp.pendingSessionStrings)) {
            // Only clear the pending values once they have been handed over
            Crisp.pendingSessionBools.clear();
            Crisp.pendingSessionInts.clear();
            Crisp.pendingSessionStrings.clear();
        }
    }

    /**
     * Push a {@link SessionEvent}. It is cached until the SDK is ready.
     *
     * @param event The event data to push
     */
    public static void pushSessionEvent(final SessionEvent event) {
        // Wrapped in a new mutable list so the single event follows the same path as a batch.
        Crisp.pushSessionEvents(new ArrayList<>(Collections.singleton(event)));
    }

    /**
     * Push session events. They are cached until the SDK is ready.
     *
     * @param events The events data to push
     */
    public static void pushSessionEvents(final List<SessionEvent> events) {
        if (!Crisp.sessionReady) {
            // Cached events accumulate; duplicates are kept and later sent in order.
            Crisp.pendingSessionEvents.addAll(events);
        } else {
            im.crisp.client.internal.f.b.n().b(events);
        }
    }

    /**
     * Start over with a new chat session. Before the SDK is ready, only the local data is reset.
     *
     * @param appContext The application context to reset the session in the local storage
     */
    public static void resetChatSession(final Context appContext) {
        if (Crisp.sessionReady) {
            // Once ready, the reset is sent as a new session request instead of wiping local
            // storage.
            im.crisp.client.internal.f.b.n().a(new o());
        } else {
            // There is no current session, so only the local data is reset
            Crisp.a(appContext);
        }
    }

    /**
     * Store or update the state of a boolean. It is cached until the SDK is ready.
     *
     * @param key   The key of the boolean
     * @param value The value of the boolean
     */
    public static void setSessionBool(final String key, final boolean value) {
        if (!Crisp.sessionReady) {
            // A repeated key replaces the earlier cached value; only the last value per key is
            // pushed.
            Crisp.pendingSessionBools.put(key, value);
        } else {
            im.crisp.client.internal.f.b.n().b(key, value);
        }
    }

    /**
     * Store or update the state of an int. It is cached until the SDK is ready.
     *
     * @param key   The key of the int
     * @param value The value of the int
     */
    public static void setSessionInt(final String key, final int value) {
        if (!Crisp.sessionReady) {
            Crisp.pendingSessionInts.put(key, value);
        } else {
            im.crisp.client.internal.f.b.n().a(key, value);
        }
    }

    /**
     * Add the given session segment to the visitor session.
     *
     * @param segment A string representing the segment
     * @see #setSessionSegment(String, boolean)
     * @see #setSessionSegments(List)
     * @see #setSessionSegments(List, boolean)
     */
    public static void setSessionSegment(final String segment) {
        Crisp.setSessionSegment(segment, false);
    }

    /**
     * Add the given session segment to the visitor session.
     *
     * @param segment   A string representing the segment
     * @param overwrite Whether or not the current segments should be overwritten by the new ones
     * @see #setSessionSegment(String)
     * @see #setSessionSegments(List)
     * @see #setSessionSegments(List, boolean)
     */
    public static void setSessionSegment(final String segment, final boolean overwrite) {
        Crisp.setSessionSegments(new ArrayList<>(Collections.singleton(segment)), overwrite);
    }

    /**
     * Add the given session segments to the visitor session.
     *
     * @param segments The segments to push
     * @see #setSessionSegment(String)
     * @see #setSessionSegment(String, boolean)
     * @see #setSessionSegments(List, boolean)
     */
    public static void setSessionSegments(final List<String> segments) {
        Crisp.setSessionSegments(segments, false);
    }

    /**
     * Add the given session segments to the visitor session. They are cached until the SDK is ready.
     *
     * @param segments  The segments to push
     * @param overwrite Whether or not the current segments should be overwritten by the new ones
     * @see #setSessionSegment(String)
     * @see #setSessionSegment(String, boolean)
     * @see #setSessionSegments(List)
     */
    public static void setSessionSegments(final List<String> segments, final boolean overwrite) {
        if (!Crisp.sessionReady) {
            if (overwrite) {
                // Overwrite drops every segment cached before it and copies the list, so later
                // changes by the caller do not reach the cache.
                Crisp.sessionSegments = new ArrayList<>(segments);
                Crisp.replaceSegments = true;
            } else {
                // Without overwrite the segments are appended, duplicates included, and an earlier
                // overwrite flag stays set.
                Crisp.sessionSegments.addAll(segments);
            }
        } else {
            // Accepted segments clear the cache and the overwrite flag; refused ones stay for a
            // later push.
            if (im.crisp.client.internal.f.b.n().a(segments, overwrite)) {
                // The segments were accepted, so clear the local copy
                Crisp.sessionSegments.clear();
                Crisp.replaceSegments = false;
            }
        }
    }

    /**
     * Store or update the state of a string. It is cached until the SDK is ready.
     *
     * @param key   The key of the string
     * @param value The value of the string
     */
    public static void setSessionString(final String key, final String value) {
        if (!Crisp.sessionReady) {
            Crisp.pendingSessionStrings.put(key, value);
        } else {
            im.crisp.client.internal.f.b.n().a(key, value);
        }
    }

    /**
     * Define the unique ID of the user to identify them unequivocally (e.g. an ID of your choice).
     * It is ignored while configuration is blocked or before the SDK has been configured.
     *
     * @param appContext The application context to access the local storage
     * @param tokenId    The ID of your choice for unequivocally identifying the user
     */
    public static void setTokenID(final Context appContext, final String tokenId) {
        final a config = a.a(appContext.getApplicationContext());
        // If blocked or the SDK isn't configured, just do not set the token ID
        if (Crisp.tokenLocked || config.u() == null) {
            return;
        }
        config.b(tokenId);
    }

    /**
     * Set the avatar URL of the user. It is cached until the SDK is ready.
     *
     * @param url The URL of the user avatar
     * @return false if the string is not a valid URL or true if it is
     */
    public static boolean setUserAvatar(final String url) {
        // Parsed before any caching, so an invalid URL is never stored and returns false whether
        // or not the SDK is ready.
        final URL parsedUrl = im.crisp.client.internal.v.n.d(url);
        if (parsedUrl == null) {
            return false;
        }
        if (!Crisp.sessionReady) {
            // The raw string is cached; it is parsed again when d pushes it.
            Crisp.userAvatar = url;
            return true;
        }
        if (im.crisp.client.internal.f.b.n().a(parsedUrl)) {
            Crisp.userAvatar = null;
        }
        // True means the URL was valid, not that the push was accepted.
        return true;
    }

    /**
     * Set the company data of the user. It is cached until the SDK is ready.
     *
     * @param company A {@link Company} including the data one needs to push
     * @see #setUserNickname(String)
     * @see #setUserEmail(String)
     * @see #setUserPhone(String)
     * @see #setUserAvatar(String)
     */
    public static void setUserCompany(final Company company) {
        if (!Crisp.sessionReady) {
            Crisp.userCompany = company;
        } else {
            // A null company is cached as null, so d skips it; once ready it is passed straight to
            // the composer.
            if (im.crisp.client.internal.f.b.n().a(company)) {
                Crisp.userCompany = null;
            }
        }
    }

    /**
     * Set the email address of the user. It is cached until the SDK is ready.
     *
     * @param email The email to push
     * @return false if the string is not an email or true if it is
     * @see #setUserCompany(Company)
     * @see #setUserNickname(String)
     * @see #setUserPhone(String)
     * @see #setUserAvatar(String)
     */
    public static boolean setUserEmail(final String email) {
        // Validation comes first, so a rejected email leaves any earlier cached email in place.
        if (!im.crisp.client.internal.v.n.a(email)) {
            return false;
        }
        if (!Crisp.sessionReady) {
            Crisp.userEmail = email;
            return true;
        }
        if (im.crisp.client.internal.f.b.n().b(email)) {
            Crisp.userEmail = null;
        }
        // True reports a valid email even when the push was refused and the value stays cached.
        return true;
    }

    /**
     * Set the nickname of the user. It is cached until the SDK is ready.
     *
     * @param nickname The nickname to push
     * @see #setUserCompany(Company)
     * @see #setUserEmail(String)
     * @see #setUserPhone(String)
     * @see #setUserAvatar(String)
     */
    public static void setUserNickname(final String nickname) {
        if (!Crisp.sessionReady) {
            Crisp.userNickname = nickname;
        } else {
            // No validation here, so any nickname, including null, is cached or pushed.
            if (im.crisp.client.internal.f.b.n().c(nickname)) {
                Crisp.userNickname = null;
            }
        }
    }

    /**
     * Set the phone number of the user. It is cached until the SDK is ready.
     *
     * @param phone The phone to push
     * @return false if the string is not a phone number or true if it is
     * @see #setUserCompany(Company)
     * @see #setUserNickname(String)
     * @see #setUserEmail(String)
     * @see #setUserAvatar(String)
     */
    public static boolean setUserPhone(final String phone) {
        // A rejected phone number returns false without touching the cached value.
        if (!im.crisp.client.internal.v.n.b(phone)) {
            return false;
        }
        if (!Crisp.sessionReady) {
            Crisp.userPhone = phone;
            return true;
        }
        if (im.crisp.client.internal.f.b.n().d(phone)) {
            Crisp.userPhone = null;
        }
        return true;
    }
}
