/*
 * Parses a message update payload into a MessageUpdatedEvent holding the fingerprint and the
 * replacement content. The payload carries no type, so the type of the message already stored
 * under that fingerprint in the SessionStore decides how the content is read. Text is a bare
 * string, and every other type is an object parsed into the class mapped by TYPE_TO_CLASS. An
 * unknown fingerprint, an unmapped type, unreadable content or a caught parse exception all give
 * null; most of these are logged.
 */
package im.crisp.client.internal.deserializer;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.message.MessageContent;
import im.crisp.client.internal.message.TextContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatMessage.MessageType;
import im.crisp.client.internal.event.MessageUpdatedEvent;

import java.lang.reflect.Type;

public final class MessageUpdatedDeserializer implements JsonDeserializer<MessageUpdatedEvent> {

    @SuppressWarnings({ "checkstyle:CyclomaticComplexity" })
    @Override
    public MessageUpdatedEvent deserialize(final JsonElement json, final Type typeOfT,
                                           final JsonDeserializationContext context) throws JsonParseException {
        MessageUpdatedEvent messageUpdatedEvent = null;

        try {
            JsonObject payload = json.getAsJsonObject();

            final long fingerprint = payload.getAsJsonPrimitive("fingerprint").getAsLong();

            // The target message must already be in the session store; an update that arrives
            // before its message is dropped.
            final ChatMessage existingMessage = SessionStore.peekInstance().getMessage(fingerprint);
            if (existingMessage == null) {
                Log.e("Crisp", "message:updated: message with fingerprint "+ fingerprint +" not found, ignoring...");
                return null;
            }

            // Because the type comes from the stored message rather than the payload, an update
            // cannot change a message's type.
            final MessageType messageType = existingMessage.getMessageType();
            final Class<? extends MessageContent> messageContentType = MessageType.TYPE_TO_CLASS.get(messageType);
            if (messageContentType == null) {
                Log.e("Crisp", "message:updated: type" + " field - expected one of [text, file, animation, audio, picker, field, carousel] found " + messageType + ", ignoring...");
                return null;
            }

            final JsonElement contentJson = payload.get("content");
            MessageContent content = null;
            // A non-string value for a text message leaves content null, so the update is dropped
            // without a log line.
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

            // An event is built only when content was read.
            if (content != null) {
                messageUpdatedEvent = new MessageUpdatedEvent(fingerprint, content);
            }
        } catch (ClassCastException | IllegalArgumentException | IllegalStateException | JsonParseException exception) {
            // Parse problems become a logged null rather than a thrown exception.
            String exceptionMessage = exception.getLocalizedMessage();
            Log.e("Crisp", "message:updated: " + json + "\n"
                    + (exceptionMessage != null ? exceptionMessage : "Error while parsing message") + " ignoring...");
        }

        return messageUpdatedEvent;
    }

}
