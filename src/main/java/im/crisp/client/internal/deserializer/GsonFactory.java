/*
 * Builds and caches three Gson instances: the chat one, an event one that adds
 * SettingsEventDeserializer, and a plain one. builder() returns a new GsonBuilder on each call, so
 * the chat and event instances get the same adapters but are separate objects. Each getter is
 * synchronized and creates its instance on the first call, so every later caller gets that same
 * object.
 */
package im.crisp.client.internal.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.event.MessageReceivedEvent;
import im.crisp.client.internal.event.MessageSentEvent;
import im.crisp.client.internal.event.MessageUpdatedEvent;
import im.crisp.client.internal.message.TextContent;

import java.util.Date;

/**
 * The Gson instances of the chat. Dates travel as epoch milliseconds, message origins as their
 * string, text content as the bare string, and the message events as the message itself.
 */
public final class GsonFactory {

    private static Gson gson;
    private static Gson eventGson;
    private static Gson rawGson;

    private GsonFactory() {
    }

    private static GsonBuilder builder() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (src, type, context) -> new JsonPrimitive(src.getTime()))
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> {
                    // getAsJsonPrimitive throws for a JSON object or array, so only numbers and
                    // strings get past this line.
                    JsonPrimitive primitive = json.getAsJsonPrimitive();
                    if (primitive.isNumber()) {
                        return new Date(primitive.getAsLong());
                    }
                    try {
                        // Numeric strings are accepted too, so "123" becomes the instant 123 ms
                        // after the epoch. Any other string becomes a JsonParseException that
                        // names the input.
                        return new Date(Long.parseLong(primitive.getAsString()));
                    } catch (NumberFormatException e) {
                        throw new JsonParseException("Expected epoch milliseconds, got " + json);
                    }
                })
                .registerTypeAdapter(ChatMessage.Origin.class, (JsonSerializer<ChatMessage.Origin>) (src, type, context) -> new JsonPrimitive(src.getValue()))
                .registerTypeAdapter(ChatMessage.Origin.class, (JsonDeserializer<ChatMessage.Origin>) (json, type, context) -> {
                    try {
                        return new ChatMessage.Origin(json.getAsString());
                    } catch (IllegalArgumentException e) {
                        // Wrapping the error makes Gson report a bad origin as a parse failure
                        // instead of a bare IllegalArgumentException.
                        throw new JsonParseException(e);
                    }
                })
                .registerTypeAdapter(TextContent.class, (JsonSerializer<TextContent>) (src, type, context) -> new JsonPrimitive(src.getText()))
                .registerTypeAdapter(ChatMessage.class, new ChatMessageDeserializer())
                .registerTypeAdapter(MessageUpdatedEvent.class, new MessageUpdatedDeserializer())
                .registerTypeAdapter(MessageSentEvent.class, (JsonDeserializer<MessageSentEvent>) (json, type, context) -> {
                    // The event payload is the message JSON itself. A message that deserializes to
                    // null gives a null event instead of an event wrapping null.
                    ChatMessage message = context.deserialize(json, ChatMessage.class);
                    return message != null ? MessageSentEvent.from(message) : null;
                })
                .registerTypeAdapter(MessageReceivedEvent.class, (JsonDeserializer<MessageReceivedEvent>) (json, type, context) -> {
                    ChatMessage message = context.deserialize(json, ChatMessage.class);
                    return message != null ? MessageReceivedEvent.from(message) : null;
                });
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = builder().create();
        }
        return gson;
    }

    /**
     * getGson, plus the post-processing of the settings event.
     */
    public static synchronized Gson getEventGson() {
        if (eventGson == null) {
            // The factory is added to a new builder, so the instance from getGson does not get it.
            eventGson = builder().registerTypeAdapterFactory(new SettingsEventDeserializer()).create();
        }
        return eventGson;
    }

    /**
     * Gson's defaults, without the chat's adapters.
     */
    public static synchronized Gson getRawGson() {
        if (rawGson == null) {
            // None of the adapters above apply here, so dates, origins and messages use Gson's
            // default handling.
            rawGson = new Gson();
        }
        return rawGson;
    }
}
