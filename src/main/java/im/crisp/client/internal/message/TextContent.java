package im.crisp.client.internal.message;

import im.crisp.client.external.data.message.content.Content;

/**
 * Text content; on the wire it is the bare string (see GsonFactory).
 */
public final class TextContent extends MessageContent {

    /**
     * Final, so the text is fixed once the content is made.
     */
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public Content toExternal() {
        return new im.crisp.client.external.data.message.content.TextContent(text);
    }
}
