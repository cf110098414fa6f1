/*
 * Stand-in for the support chat's backend (the client under im/crisp/client): the website's
 * prelude and settings over HTTP (client/website/{id}/prelude/ and client/website/{id}/) and the
 * chat session over the Socket.IO socket at /socket.io, served by the netty-socketio library.
 * Websites are Store records of kind "CrispWebsite" (websiteID, website, domain, operators: user
 * ids); an unknown website id is refused as the real service refuses it. A session is created or
 * joined, takes the user's email and nickname, keeps the client's synced session state (its
 * "storage", with the push token), hands out upload URLs for attachments (the file is PUT to and
 * served from /chat-uploads/), answers each message with "message:sent"
 * (delivered; not while the website record has "confirms": false) and has the website's first
 * operator reply to it; tests push their own operator replies with StandInServer.sendOperatorMessage.
 */
package com.velmerel.standin;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.velmerel.standin.Auth.text;
import static com.velmerel.standin.GraphQLApi.m;

final class SupportChat {
    static final String SOCKET_PATH = "/socket.io";
    private static final String PREFIX = "/client/website/";

    private final Store store;
    private final SocketIOServer socket;
    private final String base;

    @SuppressWarnings("unchecked")
    SupportChat(Store store, SocketIOServer socket, String base) {
        this.store = store;
        this.socket = socket;
        this.base = base;
        socket.addEventListener("session:create", Map.class, (client, data, ack) -> {
            Map<String, Object> session = store.add("CrispSession", "session_id", "session_" + UUID.randomUUID(), "token", data.get("token"),
                    "messages", new ArrayList<Map<String, Object>>());
            client.sendEvent("session:created", m("session_id", session.get("session_id")));  // the client then joins it
        });
        socket.addEventListener("session:join", Map.class, (client, data, ack) -> {
            Map<String, Object> session = store.find("CrispSession", "session_id", data.get("session_id"));
            if (session == null) {
                client.sendEvent("session:error", m("error", "invalid_session", "session_id", data.get("session_id")));  // the client then creates a new one
                return;
            }
            join(client, session);
            client.sendEvent("session:joined", joined(session));
        });
        for (String field : List.of("email", "nickname", "phone", "avatar", "company", "data", "segments"))
            socket.addEventListener("session:set_" + field, Map.class, (client, data, ack) -> {
                Map<String, Object> session = session(client);
                if (session != null) session.put(field, data.get(field));
            });
        socket.addEventListener("storage:sync:update", Map.class, (client, data, ack) -> {
            Map<String, Object> session = session(client);
            if (session == null) return;
            if (data.get("session") != null) session.put("storage", data.get("session"));
            client.sendEvent("storage:sync:updated", m("session_id", session.get("session_id")));
        });
        socket.addEventListener("bucket:url:upload:generate", Map.class, (client, data, ack) -> {  // {id, from, file: {name, type}}
            String url = base + "/chat-uploads/" + data.get("id") + "/" + text(((Map<String, Object>) data.get("file")).get("name"));  // PUT there, served back from there (Rest)
            client.sendEvent("bucket:url:upload:generated", m("id", data.get("id"), "url", m("resource", url, "signed", url), "policy", m("size_limit", 10_000_000, "allowed", true)));
        });
        socket.addEventListener("message:send", Map.class, (client, data, ack) -> {
            Map<String, Object> session = session(client);
            if (session == null) return;
            Map<String, Object> sent = data.get("message") instanceof Map ? (Map<String, Object>) data.get("message") : data;  // {session_id, message}
            Map<String, Object> message = m("type", text(sent.getOrDefault("type", "text")), "content", sent.get("content"),
                    "fingerprint", sent.getOrDefault("fingerprint", System.currentTimeMillis()), "from", "user", "is_me", true, "origin", text(sent.getOrDefault("origin", "chat")),
                    "timestamp", System.currentTimeMillis(), "read", false, "removed", false,
                    "user", m("user_id", session.get("session_id"), "nickname", session.get("nickname"), "type", "participant"));
            messages(session).add(message);
            if (!Boolean.FALSE.equals(website().get("confirms"))) client.sendEvent("message:sent", message);
            Map<String, Object> operator = operator(session);
            if (operator != null && "text".equals(message.get("type")))
                send(client, session, "Hi" + (session.get("nickname") == null ? "" : " " + session.get("nickname")) + ", thanks for writing. About \""
                        + text(message.get("content")).trim() + "\": " + text(operator.get("firstName")) + " is looking into it and will answer here.");
        });
        // a helpdesk search finds the Store records of kind "CrispArticle" (title, category) whose title holds the query
        socket.addEventListener("helpdesk:article:search", Map.class, (client, data, ack) -> {
            String query = text(data.get("query")).toLowerCase();
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> article : store.all("CrispArticle"))
                if (text(article.get("title")).toLowerCase().contains(query))
                    results.add(m("id", String.valueOf(article.get("id")), "locale", "en", "title", article.get("title"), "category", text(article.get("category"))));
            client.sendEvent("helpdesk:article:searched", m("query", data.get("query"), "results", results));
        });
    }

    /** The prelude and settings routes; null for the paths that aren't the chat's. */
    Rest.Res handle(Rest.Req r) {
        if (!r.path().startsWith(PREFIX)) return null;
        String[] parts = r.path().substring(PREFIX.length()).split("/");
        Map<String, Object> website = store.find("CrispWebsite", "websiteID", parts[0]);
        if (website == null) return Rest.Res.json(404, m("error", true, "reason", "website_not_found"));
        if (parts.length > 1 && parts[1].equals("prelude"))
            return Rest.Res.json(m("socket", true, "socket_url", base + SOCKET_PATH, "timestamp", System.currentTimeMillis()));
        return Rest.Res.json(m("website", text(website.getOrDefault("website", parts[0])), "domain", text(website.get("domain")), "mailer", text(website.get("mailer")),
                "online", !Boolean.FALSE.equals(website.get("online")), "trial", false, "operators", operators(website), "channels", website.getOrDefault("channels", Map.of()),
                "settings", website.getOrDefault("settings", Map.of()), "plugins", website.getOrDefault("plugins", Map.of())));
    }

    /** Pushes an operator's [text] to every connected chat session. */
    void sendOperatorMessage(String text) {
        for (SocketIOClient client : socket.getAllClients()) {
            Map<String, Object> session = session(client);
            if (session != null) send(client, session, text);
        }
    }

    private void send(SocketIOClient client, Map<String, Object> session, String text) {
        Map<String, Object> operator = operator(session);
        Map<String, Object> message = m("type", "text", "content", text, "fingerprint", System.nanoTime(), "from", "operator", "origin", "chat",
                "timestamp", System.currentTimeMillis(), "read", false, "removed", false,
                "user", m("user_id", operator == null ? "operator" : String.valueOf(operator.get("id")),
                        "nickname", operator == null ? "Support" : text(operator.get("firstName")), "type", "website"));
        messages(session).add(message);
        client.sendEvent("message:received", message);
    }

    private void join(SocketIOClient client, Map<String, Object> session) {
        client.set("session", session.get("session_id"));
        session.put("last_active", System.currentTimeMillis());
    }

    private Map<String, Object> session(SocketIOClient client) {
        return client.get("session") == null ? null : store.find("CrispSession", "session_id", client.get("session"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> messages(Map<String, Object> session) {
        return (List<Map<String, Object>>) session.get("messages");
    }

    private Map<String, Object> joined(Map<String, Object> session) {
        Map<String, Object> website = website();
        List<Map<String, Object>> operators = operators(website);
        return m("session_id", session.get("session_id"), "session_hash", "", "last_active", session.get("last_active"), "buster", System.currentTimeMillis(),
                "initiated", true, "socket", true, "email", session.get("email"), "phone", session.get("phone"), "nickname", session.get("nickname"),
                "segments", List.of(), "data", Map.of(), "users_available", !operators.isEmpty(), "last_available", System.currentTimeMillis(),
                "response_metrics", m("mean", 60), "count_operators", operators.size(), "active_operators", operators,
                "status", m("health", "healthy", "updated_at", System.currentTimeMillis(), "feedback_allowed", true),
                "sync", m("messages", messages(session)), "storage", m("session", session.get("storage")), "context", m("closed", false, "locked", false));
    }

    /** The website the sessions belong to: the first one stored (the app configures one). */
    private Map<String, Object> website() {
        return store.all("CrispWebsite").stream().findFirst().orElse(Map.of());
    }

    private Map<String, Object> operator(Map<String, Object> session) {
        List<Object> ids = GraphQLApi.list(website().get("operators"));
        return ids.isEmpty() ? null : store.get("MyUserType", ids.get(0));
    }

    private List<Map<String, Object>> operators(Map<String, Object> website) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : GraphQLApi.list(website.get("operators"))) {
            Map<String, Object> user = store.get("MyUserType", id);
            if (user != null) out.add(m("user_id", String.valueOf(user.get("id")), "nickname", text(user.get("firstName")),
                    "avatar", text(user.get("profilePic")).startsWith("http") ? user.get("profilePic") : null, "timestamp", System.currentTimeMillis(), "type", "website", "identity_hidden", false));
        }
        return out;
    }
}
