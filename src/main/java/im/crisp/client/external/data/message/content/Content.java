package im.crisp.client.external.data.message.content;

/**
 * Content of a message in the public API; Message.Type tells the kind of each subclass.
 */
public abstract class Content {
}
