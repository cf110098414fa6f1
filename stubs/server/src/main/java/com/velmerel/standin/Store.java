/*
 * Stand-in for the app's backend databases: the in-memory store behind the stand-in server
 * (StandInServer). Records are maps kept by kind; the kinds are the GraphQL type names of the
 * schema (BookType, ChapterType, QuestionType, QAQuestionType, MyUserType, ...), the fields are
 * the schema's fields, and a field naming another record holds that record's id (a chapter's
 * "book", an answer's "question"). Files (uploads, images, videos) are kept by path.
 * Nothing is seeded: tests and the start command put their own records in.
 */
package com.velmerel.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int nextId = 1;

    /** Adds a record of [kind] from key/value pairs, e.g. add("BookType", "title", "Calculus", "subject", 2); returns it with its id. */
    public Map<String, Object> add(String kind, Object... keyValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) fields.put((String) keyValues[i], keyValues[i + 1]);
        return add(kind, fields);
    }

    public synchronized Map<String, Object> add(String kind, Map<String, ?> fields) {
        Map<String, Object> record = new LinkedHashMap<>(fields);
        Object id = record.get("id");
        if (id == null) record.put("id", nextId++);
        else if (id instanceof Number) nextId = Math.max(nextId, ((Number) id).intValue() + 1);
        record.put("__typename", kind);
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
        return record;
    }

    /** A user who can log in with [email] and [password], a student unless "permissions" says otherwise. */
    public Map<String, Object> addUser(String email, String password, Object... keyValues) {
        Map<String, Object> user = add("MyUserType", keyValues);
        user.put("email", email);
        user.put("password", password);
        user.putIfAbsent("permissions", List.of("student"));
        user.putIfAbsent("slug", "user-" + user.get("id"));
        user.putIfAbsent("promoCode", "PROMO" + user.get("id"));
        return user;
    }

    public synchronized List<Map<String, Object>> all(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, List.of()));
    }

    public List<Map<String, Object>> where(String kind, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : all(kind)) if (test.test(r)) out.add(r);
        return out;
    }

    /** The records of [kind] whose [key] names [value] (an id, a slug, a record). */
    public List<Map<String, Object>> where(String kind, String key, Object value) {
        return where(kind, r -> same(r.get(key), value));
    }

    public Map<String, Object> find(String kind, String key, Object value) {
        List<Map<String, Object>> found = where(kind, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public Map<String, Object> get(String kind, Object id) {
        return id == null ? null : find(kind, "id", id);
    }

    public synchronized boolean remove(String kind, Object id) {
        return records.getOrDefault(kind, new ArrayList<>()).removeIf(r -> same(r.get("id"), id));
    }

    /** Empties the store (records and files), e.g. between tests that share one server. */
    public synchronized void clear() {
        records.clear();
        files.clear();
    }

    /** Serves [bytes] at [path] (e.g. "/videos/intro.mp4") from the server's own address. */
    public void putFile(String path, byte[] bytes) {
        files.put(path.startsWith("/") ? path : "/" + path, bytes);
    }

    /** The file at [path], or else the one stored under a longer path ending with it (an upload's bucket/key seen from the CDN). */
    public byte[] file(String path) {
        byte[] bytes = files.get(path);
        if (bytes != null) return bytes;
        for (Map.Entry<String, byte[]> e : files.entrySet()) if (e.getKey().endsWith(path)) return e.getValue();
        return null;
    }

    public String fileText(String path) {
        byte[] bytes = file(path);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** Ids compare by their text: 3, "3" and a record with id 3 are the same. */
    static boolean same(Object a, Object b) {
        if (a instanceof Map) a = ((Map<?, ?>) a).get("id");
        if (b instanceof Map) b = ((Map<?, ?>) b).get("id");
        return a != null && b != null && Objects.equals(String.valueOf(a), String.valueOf(b));
    }
}
