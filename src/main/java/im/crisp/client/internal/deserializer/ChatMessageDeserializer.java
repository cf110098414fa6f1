/*
 * Turns a chat message JSON object into a ChatMessage in two passes. The shared base parser reads
 * the required fields and builds the message through createMessage, which this class implements
 * with the ChatMessage constructor. This class then reads optional delivery and display flags from
 * the same object. If the base returns null, nothing more is read. If reading the extras fails, a
 * warning is logged and the message is still returned without them.
 */
package im.crisp.client.internal.deserializer;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.internal.channel.Preview;
import im.crisp.client.internal.message.MessageContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatMessage.MessageType;
import im.crisp.client.internal.data.ChatMessage.Origin;
import im.crisp.client.internal.data.ChatUser;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public final class ChatMessageDeserializer extends MessageDeserializer<ChatMessage> {

    public ChatMessageDeserializer() {
        // The inherited tag prefixes every log line written by the base class and by this class.
        tag = "ChatMessage";
    }

    @Override
    public ChatMessage deserialize(final JsonElement json, final Type typeOfT,
                                   final JsonDeserializationContext context) throws JsonParseException {
        // The base returns null for an unmapped type, unreadable content or a parse error, and
        // that null is returned unchanged.
        ChatMessage message = super.deserialize(json, typeOfT, context);
        if (message != null) {
            try {
                JsonObject payload = json.getAsJsonObject();

                // A missing key and a JSON null both count as having no send time.
                final JsonElement sendTimestampJson = payload.has("sendTimestamp") ? payload.get("sendTimestamp") : null;
                Date sendTimestamp = null;
                if (sendTimestampJson != null && !sendTimestampJson.isJsonNull()) {
                    sendTimestamp = context.deserialize(sendTimestampJson.getAsJsonPrimitive(), Date.class);
                }
                // Each flag defaults to false when its key is absent.
                final boolean isDelivering = payload.has("delivering") && payload.getAsJsonPrimitive("delivering").getAsBoolean();
                final boolean isDeliveryFailed = payload.has("deliveryFailed") && payload.getAsJsonPrimitive("deliveryFailed").getAsBoolean();
                final boolean isFirstMessageStreak = payload.has("isFirstMessageStreak") && payload.getAsJsonPrimitive("isFirstMessageStreak").getAsBoolean();
                final boolean isLastMessageStreak = payload.has("isLastMessageStreak") && payload.getAsJsonPrimitive("isLastMessageStreak").getAsBoolean();
                final boolean displayReadMark = payload.has("displayReadMark") && payload.getAsJsonPrimitive("displayReadMark").getAsBoolean();

                // All reads happen before any setter runs, so a failure in any of them leaves all
                // six fields unset. A payload without sendTimestamp gets its send time copied from
                // the message's own timestamp.
                message.setSendTimestamp(sendTimestamp != null ? sendTimestamp : message.getTimestamp());
                message.setDelivering(isDelivering);
                message.setDeliveryFailed(isDeliveryFailed);
                message.setFirstMessageStreak(isFirstMessageStreak);
                message.setLastMessageStreak(isLastMessageStreak);
                message.setDisplayReadMark(displayReadMark);
            } catch (IllegalStateException | JsonParseException exception) {
                // A bad extra is only a warning: the message built by the base is kept and
                // returned.
                String exceptionMessage = exception.getLocalizedMessage();
                Log.w("Crisp", tag + ": " + json + "\n" +
                                (exceptionMessage != null ? exceptionMessage : "Error while parsing transient fields of message") +
                                " ignoring...");
            }
        }
        return message;
    }

    @Override
    protected ChatMessage createMessage(final MessageContent content, final long fingerprint, final ChatMessage.From from,
                                        final boolean isMe, final Origin origin, final List<Preview> previews,
                                        final Date timestamp, final MessageType messageType, final boolean read,
                                        final ChatUser user, final boolean removed) {
        // Called by the base only with non-null content; previews may be null.
        return new ChatMessage(content, fingerprint, from, isMe, origin, previews, timestamp, messageType, read, user, removed);
    }
}
