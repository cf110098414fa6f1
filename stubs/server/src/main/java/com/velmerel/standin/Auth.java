/*
 * Stand-in for the app's REST sign-in backend (AuthService: login, login/google, logout,
 * subrefresh): checks email and password against the Store's users, or takes the Google sign-in
 * stand-in's ID token for its email's user (signing a new one up), and hands out the JWT the
 * app's JwtUtil and UserStore decode (claims email, exp, origIat, id, first_name, last_name,
 * image_url, permissions, sub_data), signed with HMAC-SHA256 under a key made at start.
 * Subscriptions are only what a test put in a user's "subscription" record; nothing here grants one.
 */
package com.velmerel.standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static com.velmerel.standin.GraphQLApi.m;
import static com.velmerel.standin.GraphQLApi.number;

final class Auth {
    static final ObjectMapper JSON = new ObjectMapper();
    private static final long TOKEN_SECONDS = 7 * 24 * 3600;

    private final Store store;
    private final byte[] key = new byte[32];
    private final Set<String> loggedOut = ConcurrentHashMap.newKeySet();

    Auth(Store store) {
        this.store = store;
        new SecureRandom().nextBytes(key);
    }

    /** POST login with {"data": {email, password, rewards_enabled, unlocks_reward_amount, ...}}: the token, or null for wrong credentials. */
    String login(Map<String, Object> data) {
        if (data == null || data.get("email") == null || data.get("password") == null) return null;
        Map<String, Object> user = byEmail(String.valueOf(data.get("email")).trim());
        if (user == null || !String.valueOf(data.get("password")).equals(user.get("password"))) return null;
        return token(loginReward(user, data));
    }

    /**
     * POST login/google with the form {google_token, rewards_enabled, unlocks_reward_amount, promo_code, google_purchase_token,
     * google_package_name}: only the Google sign-in stand-in's ID token is taken ("standin-google." + base64url of the JSON
     * {email, given_name, family_name}). The token of its email's user (with the login reward), or of a new student made
     * from its names (no password, the sign-up reward, the promo code's referral); null for any other token.
     */
    @SuppressWarnings("unchecked")
    String google(Map<String, Object> form, GraphQLApi graphql) {
        String token = text(form.get("google_token"));
        if (!token.startsWith("standin-google.")) return null;
        Map<String, Object> account;
        try {
            account = JSON.readValue(Base64.getUrlDecoder().decode(token.substring("standin-google.".length())), Map.class);
        } catch (Exception e) {
            return null;
        }
        if (account == null || text(account.get("email")).isBlank()) return null;
        String email = text(account.get("email")).trim();
        Map<String, Object> user = byEmail(email);
        if (user != null) return token(loginReward(user, form));
        user = graphql.signUp(email, null, account.get("given_name"), account.get("family_name"), form.get("promo_code"),
                "true".equals(text(form.get("rewards_enabled"))), form.get("unlocks_reward_amount"));
        user.put("emailVerified", true);
        return token(user);
    }

    private Map<String, Object> byEmail(String email) {
        return store.where("MyUserType", r -> email.equalsIgnoreCase(String.valueOf(r.get("email")))).stream().findFirst().orElse(null);
    }

    /** The login reward: once a day, when the app says rewards are on. */
    private static Map<String, Object> loginReward(Map<String, Object> user, Map<String, Object> data) {
        if ("true".equals(text(data.get("rewards_enabled"))) && number(data.get("unlocks_reward_amount")) > 0
                && !LocalDate.now().toString().equals(user.get("lastLoginReward"))) {
            user.put("remainingUnlocks", (int) (number(user.get("remainingUnlocks")) + number(data.get("unlocks_reward_amount"))));
            user.put("lastLoginReward", LocalDate.now().toString());
        }
        return user;
    }

    String token(Map<String, Object> user) {
        long now = Instant.now().getEpochSecond();
        Map<String, Object> claims = m("email", user.get("email"), "exp", now + TOKEN_SECONDS, "origIat", now,
                "id", user.get("id"), "first_name", text(user.get("firstName")), "last_name", text(user.get("lastName")),
                "image_url", text(user.get("profilePic")), "permissions", user.getOrDefault("permissions", List.of("student")),
                "sub_data", subscription(user));
        try {
            String body = encode(JSON.writeValueAsBytes(Map.of("alg", "HS256", "typ", "JWT"))) + "." + encode(JSON.writeValueAsBytes(claims));
            return body + "." + encode(sign(body));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user an Authorization header ("JWT <token>"), or a bare token, names; null when it is missing, forged, expired or logged out. */
    @SuppressWarnings("unchecked")
    Map<String, Object> user(String header) {
        if (header == null || header.isBlank()) return null;
        String token = header.replaceFirst("^(JWT|Bearer) ", "").trim();
        String[] parts = token.split("\\.");
        if (parts.length != 3 || loggedOut.contains(token)) return null;
        try {
            if (!MessageDigest.isEqual(sign(parts[0] + "." + parts[1]), Base64.getUrlDecoder().decode(parts[2]))) return null;
            Map<String, Object> claims = JSON.readValue(Base64.getUrlDecoder().decode(parts[1]), Map.class);
            if (number(claims.get("exp")) < Instant.now().getEpochSecond()) return null;
            return store.get("MyUserType", claims.get("id"));
        } catch (Exception e) {
            return null;
        }
    }

    void logout(String header) {
        if (header != null) loggedOut.add(header.replaceFirst("^(JWT|Bearer) ", "").trim());
    }

    /** The user's subscription as the app's SubscriptionData reads it (empty: none). */
    @SuppressWarnings("unchecked")
    Map<String, Object> subscription(Map<String, Object> user) {
        Map<String, Object> sub = new LinkedHashMap<>();
        if (user != null && user.get("subscription") instanceof Map) sub.putAll((Map<String, Object>) user.get("subscription"));
        sub.remove("purchaseToken");
        sub.putIfAbsent("trial_user", false);
        sub.putIfAbsent("is_cancelled", false);
        sub.putIfAbsent("is_paused", false);
        return sub;
    }

    /** The app's own rule (SubscriptionData.isActive or isTrialist): a service, a plan unless free, not paused, a period or trial still running. */
    boolean subscribed(Map<String, Object> user) {
        Map<String, Object> sub = subscription(user);
        String service = text(sub.get("service"));
        if (service.isEmpty() || (text(sub.get("plan_id")).isEmpty() && !service.equalsIgnoreCase("studyparty")) || Boolean.TRUE.equals(sub.get("is_paused"))) return false;
        long now = Instant.now().getEpochSecond();
        return number(sub.get("current_period_end")) > now || number(sub.get("trial_end_date")) > now;
    }

    private byte[] sign(String body) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(body.getBytes(StandardCharsets.US_ASCII));
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }
}
