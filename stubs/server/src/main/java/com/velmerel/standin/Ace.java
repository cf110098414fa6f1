/*
 * Stand-in for the Ace AI chat backend (AceAPIService): chat/v1 streams an answer made from the
 * user's message, one JSON chunk a line as the app reads it (arithmetic is worked out, a stored
 * question that matches is named as search result, a subject is named from the message's words); ace-api/v1 keeps conversations, messages,
 * feedback and files in the Store and makes the polled "AI images" from the problem's text.
 * No language model is rebuilt: the answers are plain, from the input.
 */
package com.velmerel.standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static com.velmerel.standin.Auth.JSON;
import static com.velmerel.standin.Auth.text;
import static com.velmerel.standin.GraphQLApi.list;
import static com.velmerel.standin.GraphQLApi.m;
import static com.velmerel.standin.GraphQLApi.now;
import static com.velmerel.standin.GraphQLApi.number;
import static com.velmerel.standin.Rest.Res;
import static com.velmerel.standin.Rest.Req;

final class Ace {
    private static final List<String> PROMPTS = List.of("Explain the answer", "Tips for this question", "Try a Similar Question");
    private static final Pattern EXPRESSION = Pattern.compile("[-+(]*\\d[\\d.\\s]*(?:[-+*/^x×÷][\\s(]*\\d[\\d.\\s)]*)+");

    /** The subjects the app offers images for, each told by a few of its words. */
    private static final Map<String, Pattern> SUBJECTS = Map.of(
            "physics", Pattern.compile("(?i)\\b(force|velocity|acceleration|momentum|energy)"),
            "calculus", Pattern.compile("(?i)\\b(derivative|integral|limit)"),
            "chemistry", Pattern.compile("(?i)\\b(atom|molecule|reaction|acid)"),
            "biology", Pattern.compile("(?i)\\b(cell|dna|organism|protein)"));

    private final Store store;

    Ace(Store store) {
        this.store = store;
    }

    @SuppressWarnings("unchecked")
    Res handle(Req r) throws Exception {
        String p = r.path().replaceFirst("^/ace-api/v1/", "");
        Object user = r.header("UserId");
        if (r.path().equals("/chat/v1")) return chat(r.json());
        if (p.equals("messages/")) return message(r.form(), user);
        if (p.startsWith("conversations/")) {
            String id = p.substring("conversations/".length()).replace("/", "");
            if (id.isEmpty()) {
                List<Map<String, Object>> mine = store.where("AceConversation", c -> Store.same(c.get("user"), user) && c.get("deletedAt") == null);
                mine.sort(Comparator.comparing((Map<String, Object> c) -> number(c.get("id"))).reversed());
                int size = Math.max(1, (int) number(r.query().getOrDefault("size", "20"))), page = Math.max(1, (int) number(r.query().getOrDefault("page", "1")));
                return Res.json(m("conversations", mine.stream().skip((long) (page - 1) * size).limit(size).map(c -> m("id", c.get("id"), "text", c.get("title"),
                        "date", c.get("createdAt"), "is_favorite", false, "is_shared", Boolean.TRUE.equals(c.get("shared")),
                        "files_qty", String.valueOf((int) number(c.get("files"))), "latest_message_date", c.get("updatedAt"))).toList(),
                        "page", page, "total_pages", (mine.size() + size - 1) / size));
            }
            Map<String, Object> c = store.get("AceConversation", id);
            if (c == null) c = store.find("AceConversation", "uuid", id);
            if (c == null || c.get("deletedAt") != null) return Res.error(404, "No such conversation");
            if (r.method().equals("DELETE")) {
                if ("true".equals(r.query().get("hard"))) store.remove("AceConversation", c.get("id"));
                else c.put("deletedAt", now());
                return new Res(204, "application/json", new byte[0], Map.of());
            }
            if (r.method().equals("PATCH")) c.put("title", text(r.json().get("title")));
            return Res.json(conversation(c));
        }
        if (p.equals("feedbacks/")) {
            Map<String, String> f = r.form();
            store.add("AceFeedback", "conversation", f.get("conversation_id"), "option", f.get("feedback_option"), "feedback", f.get("feedback"), "user", user);
            return Res.json(m("status", "ok"));
        }
        if (p.equals("userevents/")) {
            store.add("AceUserEvent", "user", user, "event", r.form().get("event"), "question", r.form().get("question_id"));
            return Res.json(m("status", "ok"));
        }
        if (p.equals("share/")) {
            Map<String, Object> c = store.get("AceConversation", r.json().get("conversationId"));
            if (c == null) return Res.error(404, "No such conversation");
            c.put("shared", true);
            return Res.json(m("link", r.base() + "/acechat/share/" + c.get("uuid")));
        }
        if (p.equals("questions/")) return question(r.form());
        if (p.equals("images/")) {
            String problem = r.form().getOrDefault("problem", "");
            return Res.json(m("images", Rest.ranked(store.all("AceImage"), problem, "title", "keyword").stream()
                    .map(i -> m("title", i.get("title"), "keyword", i.get("keyword"), "url", i.get("url"), "gpt_helpfulness_score", i.get("score"),
                            "gpt_reason", i.get("reason"), "gpt_comment", i.get("comment"))).toList()));
        }
        if (p.equals("ai-images/")) {
            Map<String, Object> task = store.add("AceImageTask", "problem", r.form().get("problem"), "subject", r.form().get("subject"), "polls", 0);
            task.put("task_id", UUID.randomUUID().toString());
            return Res.json(m("task_id", task.get("task_id")));
        }
        if (p.startsWith("ai-images/")) {
            Map<String, Object> task = store.find("AceImageTask", "task_id", p.substring("ai-images/".length()).replace("/", ""));
            if (task == null) return Res.error(404, "No such task");
            // the first poll finds the image started; it is drawn at the next
            int polls = (int) number(task.get("polls")) + 1;
            task.put("polls", polls);
            if (polls < 2) return Res.json(m("status", "ST", "image_url", ""));
            String path = "/ai-images/" + task.get("task_id") + ".png";
            if (store.file(path) == null) store.putFile(path, draw(text(task.get("problem"))));
            return Res.json(m("status", "CO", "image_url", r.base() + path));
        }
        if (p.equals("files/")) {
            if (text(r.header("Content-Type")).startsWith("multipart/")) return Res.json("ok");
            Map<String, String> f = r.form();
            byte[] image = Rest.dataUrl(f.getOrDefault("base64Data", ""));
            String id = UUID.randomUUID().toString(), path = "/ace-files/" + id + ".png", text = text(Rest.ocr(image).get("text"));
            store.putFile(path, image);
            Map<String, Object> c = f.get("conversationId") == null || f.get("conversationId").isEmpty() ? null : store.get("AceConversation", f.get("conversationId"));
            if (c == null) c = newConversation(user, text.isEmpty() ? "Image" : text);
            c.put("files", (int) number(c.get("files")) + 1);
            return Res.json(m("title", text.isEmpty() ? "Image" : first(text, 40), "data", text, "conversationId", c.get("id"),
                    "uniqueFileId", id, "imageUrl", r.base() + path, "error", text.isEmpty() ? "No text found in the image" : null));
        }
        return Res.error(404, "Not found: " + r.path());
    }

    /** chat/v1: the answer to the last user message, streamed a few words a line; the last line carries prompts and subject. */
    @SuppressWarnings("unchecked")
    private Res chat(Map<String, Object> request) throws Exception {
        String message = "";
        for (Object o : list(request.get("messages")))
            if (o instanceof Map && "user".equals(((Map<String, Object>) o).get("role"))) message = text(((Map<String, Object>) o).get("content"));
        if (message.isBlank() && list(request.get("images")).isEmpty()) return Res.error(400, "Empty message");
        if ("NOT_TEXT_FOUND".equals(message) && !list(request.get("images")).isEmpty()) message = ""; // the app's marker: an image without text
        StringBuilder answer = new StringBuilder();
        String subject = null;
        Matcher expression = EXPRESSION.matcher(message);
        if (expression.find()) {
            String e = expression.group().trim();
            answer.append("Let's work it out: ").append(e).append(" = ").append(format(new Calculator(e).value())).append(". ");
            subject = "Mathematics";
        }
        for (Map.Entry<String, Pattern> s : SUBJECTS.entrySet()) if (s.getValue().matcher(message).find()) subject = s.getKey();
        List<Map<String, Object>> matches = Rest.ranked(store.all("QuestionType"), message, "text");
        Map<String, Object> result = null;
        if (!message.isBlank() && !matches.isEmpty()) {
            Map<String, Object> q = matches.get(0);
            answer.append("This looks like the textbook question \"").append(first(text(q.get("text")), 120)).append("\"; its solution is linked below. ");
            result = m("type", "textbook", "question_id", String.valueOf(q.get("id")), "score", 1.0);
        }
        if (answer.length() == 0) answer.append(message.isBlank() ? "I got your image. What would you like to know about it?"
                : "You asked: \"" + first(message.trim(), 200) + "\". Let's break it into steps and start with what is given.");
        // the other stored questions that match are offered as related questions, in the {{{"..", ..}}} blob the app reads
        if (!message.isBlank() && matches.size() > 1) {
            String related = JSON.writeValueAsString(matches.subList(1, Math.min(4, matches.size())).stream().map(q -> first(text(q.get("text")), 120)).toList());
            answer.append(" {{{").append(related, 1, related.length() - 1).append("}}}");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String[] words = answer.toString().split("(?<= )");
        for (int i = 0; i < words.length; i += 3) {
            String delta = String.join("", java.util.Arrays.copyOfRange(words, i, Math.min(words.length, i + 3)));
            line(out, m("guided_prompts", List.of(), "global_guided_prompts", List.of(), "global_question_texts", null,
                    "assistant_message_delta", m("role", "assistant", "delta", delta), "search_result", null, "subject", null, "model", "stand-in"));
        }
        line(out, m("guided_prompts", PROMPTS, "global_guided_prompts", PROMPTS, "global_question_texts", null, "assistant_message_delta", null,
                "search_result", result, "subject", subject, "model", "stand-in"));
        return new Res(200, "application/x-ndjson", out.toByteArray(), Map.of());
    }

    private static void line(ByteArrayOutputStream out, Object chunk) throws Exception {
        out.write(JSON.writeValueAsBytes(chunk));
        out.write('\n');
    }

    /** ace-api/v1/messages/: saves a user/assistant exchange in its conversation (a new one when none is named). */
    private Res message(Map<String, String> f, Object user) throws Exception {
        Map<String, Object> c = null;
        if (f.get("conversation_id") != null && !f.get("conversation_id").isEmpty()) c = store.get("AceConversation", f.get("conversation_id"));
        if (c == null && f.get("conversation_uuid") != null) c = store.find("AceConversation", "uuid", f.get("conversation_uuid"));
        if (c == null) c = newConversation(user, f.getOrDefault("user_message", "New chat"));
        if (f.get("title") != null && !f.get("title").isEmpty()) c.putIfAbsent("subject", f.get("title"));
        @SuppressWarnings("unchecked") List<Map<String, Object>> messages = (List<Map<String, Object>>) c.get("messages");
        Object metadata = f.get("metadata") == null || f.get("metadata").isEmpty() ? Map.of() : JSON.readValue(f.get("metadata"), Map.class);
        Map<String, Object> message = messages.stream().filter(x -> Store.same(x.get("id"), f.get("message_id"))).findFirst().orElse(null);
        if (message == null) {
            message = m("id", messages.size() + 1 + 1000 * (int) number(c.get("id")), "createdAt", now(), "sourceConversation", null, "aceVersion", f.get("message_ace_version"));
            messages.add(message);
        }
        message.put("userMessage", f.getOrDefault("user_message", text(message.get("userMessage"))));
        message.put("assistantMessage", f.getOrDefault("assistant_message", text(message.get("assistantMessage"))));
        message.put("metadata", metadata);
        message.put("source", f.getOrDefault("source", "mobile_app/android"));
        c.put("updatedAt", now());
        return Res.json(m("conversation_id", c.get("id"), "message_id", message.get("id"), "message", "ok"));
    }

    private Map<String, Object> newConversation(Object user, String firstMessage) {
        return store.add("AceConversation", "user", user, "uuid", UUID.randomUUID().toString(), "title", first(firstMessage, 60),
                "createdAt", now(), "updatedAt", now(), "messages", new ArrayList<Map<String, Object>>());
    }

    private static Map<String, Object> conversation(Map<String, Object> c) {
        return m("id", c.get("id"), "createdAt", c.get("createdAt"), "title", c.get("title"), "subject", c.get("subject"),
                "messages", c.get("messages"), "isFavorite", false, "deletedAt", c.get("deletedAt"), "aceVersion", "stand-in");
    }

    /** ace-api/v1/questions/: a stored textbook question ("type" textbook) or ask, with its first answer's video. */
    private Res question(Map<String, String> f) {
        boolean ask = "ask".equals(f.get("type"));
        Map<String, Object> q = store.get(ask ? "QAQuestionType" : "QuestionType", f.get("question_id"));
        if (q == null) return Res.error(404, "No such question");
        Map<String, Object> a = store.find(ask ? "QAAnswerType" : "AnswerType", "question", q);
        if (a == null) a = Map.of();
        return Res.json(m("text", text(q.get("text")), "slug", text(q.getOrDefault("slug", q.get("id"))), "url", (ask ? "/ask/" : "/questions/") + q.getOrDefault("slug", q.get("id")),
                "poster_url", text(a.get("posterUrl")), "animation_url", text(a.get("animationUrl")), "duration", text(a.getOrDefault("duration", 0)),
                "transcription", text(a.get("transcript")), "step_by_step_json", null, "textbook_answer", q.get("textbookAnswer"), "video_url", text(a.get("videoUrl"))));
    }

    /** A picture made from the problem's text: one band a word, coloured and sized by the word. */
    private static byte[] draw(String problem) throws Exception {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 240);
        String[] words = problem.isBlank() ? new String[] {"?"} : problem.trim().split("\\s+");
        int band = Math.max(1, 240 / words.length);
        for (int i = 0; i < words.length; i++) {
            g.setColor(new Color(Color.HSBtoRGB((words[i].hashCode() & 0xff) / 255f, 0.6f, 0.9f)));
            g.fillRect(10, i * band, Math.min(300, 20 * words[i].length()), Math.max(1, band - 2));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String first(String text, int max) {
        String t = text.replaceAll("\\s+", " ").trim();
        return t.length() <= max ? t : t.substring(0, max);
    }

    private static String format(double v) {
        return v == Math.rint(v) && Math.abs(v) < 1e15 ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.4g", v);
    }

    /** + - * / ^ and parentheses over decimal numbers. */
    private static final class Calculator {
        private final String s;
        private int i;

        Calculator(String expression) {
            s = expression.replace('x', '*').replace('×', '*').replace('÷', '/').replaceAll("\\s+", "");
        }

        double value() {
            double v = term();
            while (i < s.length() && (s.charAt(i) == '+' || s.charAt(i) == '-')) v = s.charAt(i++) == '+' ? v + term() : v - term();
            return v;
        }

        private double term() {
            double v = power();
            while (i < s.length() && (s.charAt(i) == '*' || s.charAt(i) == '/')) v = s.charAt(i++) == '*' ? v * power() : v / power();
            return v;
        }

        private double power() {
            double v = atom();
            return i < s.length() && s.charAt(i) == '^' && ++i > 0 ? Math.pow(v, power()) : v;
        }

        private double atom() {
            if (i < s.length() && s.charAt(i) == '-') { i++; return -atom(); }
            if (i < s.length() && s.charAt(i) == '+') { i++; return atom(); }
            if (i < s.length() && s.charAt(i) == '(') {
                i++;
                double v = value();
                if (i < s.length() && s.charAt(i) == ')') i++;
                return v;
            }
            int start = i;
            while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
            return start == i ? 0 : Double.parseDouble(s.substring(start, i));
        }
    }
}
