package im.crisp.client.internal.message;

import im.crisp.client.external.data.message.content.AnimationContent;
import im.crisp.client.external.data.message.content.AudioContent;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.external.data.message.content.PickerContent;

/**
 * Content of a chat message (text, file, animation, audio, picker, field or carousel), mapped by
 * Gson and converted to and from the public API's {@link Content}.
 */
public abstract class MessageContent {

    /**
     * The public API form, or null when it can't be made.
     */
    public abstract Content toExternal();

    /**
     * Keeps the local state of the content this one replaces.
     */
    public void updateFrom(MessageContent message) {
    }

    /**
     * True while the content still waits for the user's answer.
     */
    public boolean isAwaitingAnswer() {
        // Default for content that takes no answer.
        return false;
    }

    /**
     * The internal form of a public API content, or null when it has none.
     */
    public static MessageContent fromExternal(Content content) {
        // Fully qualified names tell the public TextContent and FieldContent apart from this
        // package's classes of the same name.
        if (content instanceof im.crisp.client.external.data.message.content.TextContent) {
            return new TextContent(((im.crisp.client.external.data.message.content.TextContent) content).getText());
        } else if (content instanceof FileContent) {
            return FileMessage.fromExternal((FileContent) content);
        } else if (content instanceof AnimationContent) {
            return AnimationMessage.fromExternal((AnimationContent) content);
        } else if (content instanceof AudioContent) {
            return AudioMessage.fromExternal((AudioContent) content);
        } else if (content instanceof PickerContent) {
            return PickerMessage.fromExternal((PickerContent) content);
        } else if (content instanceof im.crisp.client.external.data.message.content.FieldContent) {
            return FieldContent.fromExternal((im.crisp.client.external.data.message.content.FieldContent) content);
        }
        // Any other content type has no internal form here, and neither has null, since it fails
        // every instanceof test.
        return null;
    }
}
