/*
 * Stand-in for the app's REST backends, routed by path on the stand-in server: GraphQL transport
 * (/graphql), sign-in (login, login/google, logout, subrefresh), search (api/v1/search/), the
 * MathPix OCR API (v3/text), the Algolia search API (indices Book and School), the AWS calls of
 * the S3 uploads (Cognito identity and S3 PUT object, reached as an HTTP proxy) and the files
 * tests stored or the app uploaded, served back by path.
 */
package com.velmerel.standin;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.velmerel.standin.Auth.JSON;
import static com.velmerel.standin.Auth.text;
import static com.velmerel.standin.GraphQLApi.m;
import static com.velmerel.standin.GraphQLApi.number;

final class Rest {
    /** One HTTP request as the server got it. */
    record Req(String method, String host, String path, Map<String, String> query, Map<String, String> headers, byte[] body, String base) {
        String header(String name) { return headers.get(name.toLowerCase(Locale.ROOT)); }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        @SuppressWarnings("unchecked") Map<String, Object> json() throws Exception { return body.length == 0 ? Map.of() : JSON.readValue(body, Map.class); }
        Map<String, String> form() { return params(text()); }
    }

    /** One HTTP answer. */
    record Res(int status, String type, byte[] body, Map<String, String> headers) {
        static Res json(int status, Object value) {
            try {
                return new Res(status, "application/json", JSON.writeValueAsBytes(value), Map.of());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        static Res json(Object value) { return json(200, value); }
        static Res error(int status, String message) { return json(status, Map.of("message", List.of(message))); }
    }

    private final Store store;
    private final Auth auth;
    private final GraphQLApi graphql;
    private final Ace ace;
    private final SupportChat chat;

    Rest(Store store, Auth auth, GraphQLApi graphql, Ace ace, SupportChat chat) {
        this.store = store;
        this.auth = auth;
        this.graphql = graphql;
        this.ace = ace;
        this.chat = chat;
    }

    @SuppressWarnings("unchecked")
    Res handle(Req r) throws Exception {
        if (r.host().contains("amazonaws.com")) return aws(r);
        String p = r.path();
        if (p.equals("/graphql")) {
            Map<String, Object> body = r.method().equals("GET") ? new LinkedHashMap<>(r.query()) : r.json();
            Object variables = body.get("variables");
            if (variables instanceof String) variables = JSON.readValue((String) variables, Map.class);
            return Res.json(graphql.execute((String) body.get("query"), (String) body.get("operationName"),
                    (Map<String, Object>) variables, auth.user(r.header("Authorization"))));
        }
        if (p.equals("/login") && r.method().equals("POST")) {
            String token = auth.login((Map<String, Object>) r.json().get("data"));
            return token == null ? Res.error(400, "Unable to log in with provided credentials.") : Res.json(token);
        }
        // only the Google sign-in stand-in's ID token is accepted (Auth.google)
        if (p.equals("/login/google")) {
            String token;
            try {
                token = r.method().equals("POST") ? auth.google(new LinkedHashMap<>(r.form()), graphql) : null;
            } catch (IllegalArgumentException e) {
                return Res.error(400, e.getMessage());
            }
            return token == null ? Res.error(401, "Google sign-in is not available") : Res.json(token);
        }
        if (p.equals("/logout")) {
            auth.logout(r.header("Authorization"));
            return new Res(200, "application/json", new byte[0], Map.of());
        }
        if (p.equals("/subrefresh")) {
            Map<String, Object> user = auth.user(r.header("Authorization"));
            return user == null ? Res.error(401, "Authentication credentials were not provided.") : Res.json(auth.subscription(user));
        }
        if (p.equals("/api/v1/search/")) return search(r);
        // MathPix also accepts an image URL as src and checks the app_id and app_key headers. This
        // stub ignores those headers and decodes src only as a data URL or bare base64.
        if (p.equals("/v3/text")) return Res.json(ocr(dataUrl(text(r.json().get("src")))));
        if (p.startsWith("/1/indexes/")) return algolia(r);
        if (p.equals("/chat/v1") || p.startsWith("/ace-api/")) return ace.handle(r);
        Res chatAnswer = chat.handle(r);
        if (chatAnswer != null) return chatAnswer;
        if (r.method().equals("PUT")) return put(p, r);
        return file(p, r);
    }

    // ---- search (api/v1/search/): questions and asks as solutions, books as textbooks

    private Res search(Req r) throws Exception {
        Map<String, Object> body = r.json();
        String words = text(body.get("search")), type = text(body.getOrDefault("content_type", "all"));
        int page = Math.max(1, (int) number(r.query().getOrDefault("page", "1")));
        int size = r.query().get("pagination") != null ? (int) number(r.query().get("pagination"))
                : body.get("result_size") != null ? (int) number(body.get("result_size")) : 10;
        List<Map<String, Object>> solutions = new ArrayList<>(), textbooks = new ArrayList<>();
        if (!type.equals("textbooks")) {
            for (Map<String, Object> q : ranked(store.all("QuestionType"), words, "text")) solutions.add(solution(r, q, "question"));
            for (Map<String, Object> q : ranked(store.all("QAQuestionType"), words, "text")) solutions.add(solution(r, q, "qa_question"));
        }
        if (!type.equals("solutions"))
            for (Map<String, Object> b : ranked(store.all("BookType"), words, "title", "author")) textbooks.add(textbook(b));
        int total = Math.max(solutions.size(), textbooks.size());
        String next = page * size < total ? r.base() + "/api/v1/search/?page=" + (page + 1) : null;
        return Res.json(m("solutionsCount", solutions.size(), "solutions", slice(solutions, page, size),
                "textbooksCount", textbooks.size(), "textbooks", slice(textbooks, page, size),
                "next", next, "previous", page > 1 ? r.base() + "/api/v1/search/?page=" + (page - 1) : null));
    }

    private Map<String, Object> solution(Req r, Map<String, Object> q, String type) {
        boolean ask = type.equals("qa_question");
        List<Map<String, Object>> answers = store.where(ask ? "QAAnswerType" : "AnswerType", "question", q).stream()
                .map(a -> m("id", a.get("id"), "type", ask ? "qa_answer" : "answer", "slug", text(a.getOrDefault("slug", a.get("id"))),
                        "url", text(a.get("videoUrl")), "posterUrl", text(a.get("posterUrl")), "animationUrl", text(a.get("animationUrl")),
                        "duration", number(a.get("duration")))).toList();
        Map<String, Object> meta = ask ? null : store.find("QuestionMetaType", "question", q);
        Map<String, Object> book = meta == null ? null : store.get("BookType", meta.get("book"));
        String url = (ask ? "/ask/" : "/questions/") + q.getOrDefault("slug", q.get("id"));
        return m("id", q.get("id"), "text", text(q.get("text")), "url", url, "type", type, "slug", text(q.getOrDefault("slug", q.get("id"))),
                "answers", answers, "acceptedAnswer", answers.isEmpty() ? null : answers.get(0),
                "metaData", m("url", url, "title", book == null ? null : book.get("title"),
                        "imageData", m("attachment", m("url", q.get("imageUrl")), "book", book == null ? null : m("title", book.get("title"), "url", book.get("imageUrl")))));
    }

    private Map<String, Object> textbook(Map<String, Object> b) {
        return m("id", b.get("id"), "isbn", (long) number(b.get("isbn")), "title", text(b.get("title")), "edition", (int) number(b.get("edition")),
                "author", text(b.get("author")), "slug", text(b.getOrDefault("slug", b.get("id"))),
                "hasQuestionsAtChapterEnd", Boolean.TRUE.equals(b.get("hasQuestionsAtChapterEnd")), "pdfUrl", text(b.get("pdfUrl")),
                "imageUrl", text(b.get("imageUrl")), "isActive", !Boolean.FALSE.equals(b.get("isActive")));
    }

    /** The records holding at least half of the words of [query] (words of 2+ letters, or numbers), best first. */
    static List<Map<String, Object>> ranked(List<Map<String, Object>> records, String query, String... fields) {
        List<String> words = new ArrayList<>();
        for (String w : query.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (w.length() > 1 || w.matches("\\d")) words.add(w);
        List<Map<String, Object>> hits = new ArrayList<>();
        Map<Map<String, Object>, Integer> score = new java.util.IdentityHashMap<>();
        for (Map<String, Object> r : records) {
            StringBuilder text = new StringBuilder();
            for (String f : fields) text.append(' ').append(text(r.get(f)).toLowerCase(Locale.ROOT));
            int n = (int) words.stream().filter(w -> text.toString().contains(w)).count();
            if (words.isEmpty() || n * 2 >= words.size() && n > 0) {
                hits.add(r);
                score.put(r, n);
            }
        }
        hits.sort((a, b) -> score.get(b) - score.get(a));
        return hits;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    // ---- MathPix OCR: Debian's Tesseract reads the image's text (tesseract IMAGE BASE tsv: a row a word, with its
    // confidence); the confidence is the mean of the words'; an image with no text read (a blank sheet) has none

    static Map<String, Object> ocr(byte[] image) throws Exception {
        Path file = Files.createTempFile("ocr", ".img"), tsv = Path.of(file + ".tsv");
        StringBuilder text = new StringBuilder();
        double confidence = 0;
        int words = 0;
        try {
            Files.write(file, image);
            Process p = new ProcessBuilder("tesseract", file.toString(), file.toString(), "tsv")
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            if (!p.waitFor(30, TimeUnit.SECONDS)) p.destroyForcibly();
            else if (Files.exists(tsv)) {
                String line = null;
                for (String row : Files.readAllLines(tsv)) {
                    // level 5 is a word: block, paragraph and line numbers, then its confidence and text
                    String[] c = row.split("\t", 12);
                    if (c.length < 12 || !c[0].equals("5") || c[11].isBlank()) continue;
                    String at = c[2] + "." + c[3] + "." + c[4];
                    text.append(text.length() == 0 ? "" : at.equals(line) ? " " : "\n").append(c[11]);
                    line = at;
                    confidence += Double.parseDouble(c[10]);
                    words++;
                }
            }
        } finally {
            Files.deleteIfExists(file);
            Files.deleteIfExists(tsv);
        }
        // The answer carries only text, confidence and ignoreTextValidation. MathPix returns its
        // text as Mathpix Markdown with the math in LaTeX, while Tesseract here gives plain text.
        return m("text", text.toString(), "confidence", words == 0 ? 0.0 : confidence / words / 100, "ignoreTextValidation", words == 0);
    }

    /** The bytes of a data URL ("data:image/png;base64,...") or of bare base64. */
    static byte[] dataUrl(String src) {
        return Base64.getMimeDecoder().decode(src.substring(src.indexOf(',') + 1));
    }

    // ---- Algolia (POST /1/indexes/{index}/query): the Book and School indices over the store's books and schools

    private Res algolia(Req r) throws Exception {
        String index = r.path().split("/")[3];
        Map<String, Object> body = r.method().equals("POST") ? new LinkedHashMap<>(r.json()) : new LinkedHashMap<>(r.query());
        if (body.get("params") instanceof String) body.putAll(params((String) body.get("params")));
        String query = text(body.get("query"));
        int page = (int) number(body.get("page")), perPage = body.get("hitsPerPage") == null ? 20 : (int) number(body.get("hitsPerPage"));
        List<Map<String, Object>> hits = new ArrayList<>();
        // A record matches when half of the query's words occur in it as substrings. Algolia by
        // default needs every query word, with typo tolerance and the last word matched as a
        // prefix.
        if (index.equals("Book")) for (Map<String, Object> b : ranked(store.all("BookType"), query, "title", "author", "isbn")) hits.add(bookHit(b));
        else if (index.equals("School")) for (Map<String, Object> s : ranked(store.all("SchoolsType"), query, "name", "acronym", "city")) hits.add(schoolHit(s));
        else return Res.json(404, m("message", "Index " + index + " does not exist", "status", 404));
        // Only key=value terms are read, and every term must hold. Algolia also applies
        // attribute:value facet filters, ranges, OR and NOT, but this stub skips them.
        Matcher filter = Pattern.compile("\"?(\\w+)\"?\\s*=\\s*\"?([\\w.-]+)\"?").matcher(text(body.get("filters")));
        while (filter.find()) {
            String key = filter.group(1), value = filter.group(2);
            hits.removeIf(h -> !Store.same(h.get(key), value) && number(h.get(key)) != number(value));
        }
        int total = hits.size();
        // processingTimeMS and params are fixed values in this stub. Algolia reports the real
        // processing time and echoes the request's params.
        return Res.json(m("hits", slice(hits, page + 1, perPage), "nbHits", total, "page", page, "nbPages", (total + perPage - 1) / perPage,
                "hitsPerPage", perPage, "processingTimeMS", 1, "exhaustiveNbHits", true, "query", query, "params", ""));
    }

    private Map<String, Object> bookHit(Map<String, Object> b) {
        Map<String, Object> subject = store.get("SubjectType", b.get("subject"));
        boolean questions = Boolean.TRUE.equals(b.get("hasQuestions")) || !store.where("QuestionMetaType", "book", b).isEmpty();
        return m("book_id", b.get("id"), "isbn", number(b.get("isbn")), "title", text(b.get("title")), "edition", (int) number(b.get("edition")),
                "author", text(b.get("author")), "slug", text(b.getOrDefault("slug", b.get("id"))), "image_url", text(b.get("imageUrl")),
                "has_questions", questions ? 1 : 0, "subject", subject == null ? null : subject.get("title"),
                "id_subject", subject == null ? null : (int) number(subject.get("id")), "subject_v1", subject == null ? null : subject.get("title"),
                "id_subject_v1", subject == null ? null : (int) number(subject.get("id")), "view_count", (int) number(b.get("viewCount")),
                "objectID", String.valueOf(b.get("id")));
    }

    private static Map<String, Object> schoolHit(Map<String, Object> s) {
        return m("acronym", s.get("acronym"), "address", s.get("address"), "city", s.get("city"), "name", s.get("name"),
                "state", s.get("state"), "zip", s.get("zip"), "objectID", String.valueOf(s.get("id")));
    }

    // ---- AWS, reached as a plain-HTTP proxy: Cognito identity for the uploads' credentials, S3 PUT/GET object

    private Res aws(Req r) throws Exception {
        String target = text(r.header("X-Amz-Target"));
        if (r.host().startsWith("cognito-identity")) {
            // Cognito's GetId and GetCredentialsForIdentity check the identity pool and the
            // logins, but this stub checks nothing. It takes the IdentityId sent or makes a random
            // one, and it answers every target not ending in GetId with fresh credentials.
            String identity = text(r.json().getOrDefault("IdentityId", "us-west-2:" + UUID.randomUUID()));
            Map<String, Object> answer = target.endsWith("GetId") ? m("IdentityId", identity) : m("IdentityId", identity, "Credentials",
                    m("AccessKeyId", "STANDIN", "SecretKey", UUID.randomUUID().toString(), "SessionToken", UUID.randomUUID().toString(),
                            "Expiration", Instant.now().getEpochSecond() + 3600));
            return new Res(200, "application/x-amz-json-1.1", JSON.writeValueAsBytes(answer), Map.of());
        }
        String host = r.host().replaceFirst(":\\d+$", "");
        String path = host.matches(".+\\.s3[.-].*") ? "/" + host.substring(0, host.indexOf(".s3")) + r.path() : r.path();
        return r.method().equals("PUT") ? put(path, r) : file(path, r);
    }

    /** Stores an upload (S3's aws-chunked bodies decoded) and answers with S3's ETag, the MD5 of the bytes. */
    private Res put(String path, Req r) throws Exception {
        // No request's signature is checked here. S3 verifies SigV4 signatures, including each
        // aws-chunked chunk's, while unchunk drops the chunk signatures unread.
        byte[] bytes = text(r.header("x-amz-content-sha256")).startsWith("STREAMING") || text(r.header("Content-Encoding")).contains("aws-chunked")
                ? unchunk(r.body()) : r.body();
        store.putFile(path, bytes);
        String etag = "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes)) + "\"";
        return new Res(200, "application/xml", new byte[0], Map.of("ETag", etag));
    }

    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int eol = i;
            while (eol + 1 < body.length && !(body[eol] == '\r' && body[eol + 1] == '\n')) eol++;
            String head = new String(body, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(head.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    /** A stored file, whole or the byte range asked for (players ask for ranges). */
    private Res file(String path, Req r) {
        byte[] bytes = store.file(path);
        // A missing object gets a JSON 404 in this stub, whereas S3 answers with an XML NoSuchKey
        // error.
        if (bytes == null) return Res.error(404, "Not found: " + path);
        String type = contentType(path);
        // Only the bytes=from-[to] form is matched. A suffix range such as bytes=-500, which HTTP
        // and S3 honour, falls through here, so the whole file is served with a 200.
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(text(r.header("Range")));
        if (range.find() && bytes.length > 0) {
            int from = Integer.parseInt(range.group(1)), to = range.group(2).isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(range.group(2)));
            if (from >= bytes.length) return new Res(416, type, new byte[0], Map.of("Content-Range", "bytes */" + bytes.length));
            return new Res(206, type, java.util.Arrays.copyOfRange(bytes, from, to + 1), Map.of("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length, "Accept-Ranges", "bytes"));
        }
        return new Res(200, type, r.method().equals("HEAD") ? new byte[0] : bytes, Map.of("Accept-Ranges", "bytes"));
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    static Map<String, String> params(String query) {
        Map<String, String> out = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return out;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
