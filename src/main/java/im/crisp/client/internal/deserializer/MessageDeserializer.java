/*
 * Base Gson deserializer for message payloads. It reads the common fields, resolves the content
 * class from the type field, parses the content and passes everything to the subclass factory
 * createMessage. An unmapped type, content that cannot be read, or any caught parse exception
 * yields null instead of a thrown error. Each problem except unreadable text content is logged
 * under the subclass's tag. Subclasses set tag in their constructor and may add to the returned
 * message.
 */
package im.crisp.client.internal.deserializer;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.channel.Preview;
import im.crisp.client.internal.message.MessageContent;
import im.crisp.client.internal.message.TextContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatMessage.MessageType;
import im.crisp.client.internal.data.ChatMessage.Origin;
import im.crisp.client.internal.data.ChatUser;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

abstract class MessageDeserializer<T> implements JsonDeserializer<T> {

    /**
     * Log prefix. Subclasses assign it; if one does not, log lines start with "null".
     */
    protected String tag;

    @SuppressWarnings("checkstyle:CyclomaticComplexity")
    @Override
    public T deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        T message = null;

        try {
            JsonObject payload = json.getAsJsonObject();

            final long fingerprint = payload.getAsJsonPrimitive("fingerprint").getAsLong();
            final ChatMessage.From from = context.deserialize(payload.getAsJsonPrimitive("from"), ChatMessage.From.class);
            // is_me, read and removed each default to false when absent.
            final boolean isMe = payload.has("is_me") && payload.getAsJsonPrimitive("is_me").getAsBoolean();
            final Origin origin = context.deserialize(payload.getAsJsonPrimitive("origin"), Origin.class);
            final JsonElement previewJson = payload.has("preview") ? payload.get("preview") : null;
            // An absent or JSON-null preview gives a null list, not an empty one.
            final List<Preview> previews = previewJson != null && !previewJson.isJsonNull() ?
                    context.deserialize(payload.getAsJsonArray("preview"), ChatMessage.PREVIEW_TYPE) :
                    null;
            final boolean read = payload.has("read") && payload.getAsJsonPrimitive("read").getAsBoolean();
            final Date timestamp = context.deserialize(payload.getAsJsonPrimitive("timestamp"), Date.class);
            final ChatUser user = context.deserialize(payload.getAsJsonObject("user"), ChatUser.class);
            final boolean removed = payload.has("removed") && payload.getAsJsonPrimitive("removed").getAsBoolean();

            final MessageType messageType = context.deserialize(payload.getAsJsonPrimitive("type"), MessageType.class);
            // TYPE_TO_CLASS decides which content types are accepted. A type with no entry there,
            // including a type Gson could not map to an enum value, drops the whole message.
            final Class<? extends MessageContent> messageContentType = MessageType.TYPE_TO_CLASS.get(messageType);
            if (messageContentType == null) {
                Log.e("Crisp", tag + ": type" + " field - expected one of [text, file, animation, audio, picker, field, carousel] found " + messageType + ", ignoring...");
                return null;
            }

            final JsonElement contentJson = payload.get("content");
            MessageContent content = null;
            // Text content is a bare JSON string; every other type is an object parsed into its
            // mapped class. For text, a number or an object leaves content null, and the message
            // is dropped without a log line.
            if (messageType == MessageType.TEXT) {
                if (contentJson.isJsonPrimitive()) {
                    final JsonPrimitive contentJsonPrimitive = contentJson.getAsJsonPrimitive();
                    if (contentJsonPrimitive.isString()) {
                        String contentStr = contentJson.getAsString();
                        content = new TextContent(contentStr);
                    }
                }
            } else {
                content = context.deserialize(contentJson.getAsJsonObject(), messageContentType);
            }

            // Only messages with content reach the factory; otherwise null is returned.
            if (content != null) {
                message = createMessage(content, fingerprint, from, isMe, origin, previews, timestamp, messageType, read, user, removed);
            }
        } catch (ClassCastException | IllegalArgumentException | IllegalStateException | JsonParseException exception) {
            // Turns the listed exceptions into a logged null result, so one bad message does not
            // abort parsing of the rest.
            String exceptionMessage = exception.getLocalizedMessage();
            Log.e("Crisp", tag + ": " + json + "\n"
                    + (exceptionMessage != null ? exceptionMessage : "Error while parsing message") + " ignoring...");
        }

        return message;
    }

    /**
     * Factory for the concrete message type. content is never null here; previews, from, origin
     * and user may be.
     */
    protected abstract T createMessage(MessageContent content, long fingerprint, ChatMessage.From from, boolean isMe, Origin origin,
                                       List<Preview> previews, Date timestamp, MessageType messageType, boolean read, ChatUser user, boolean removed);
}
