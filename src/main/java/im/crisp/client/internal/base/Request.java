package im.crisp.client.internal.base;

/**
 * Base class of the actions sent over the socket: the event name is the emitted event, and the
 * JSON form of the fields is its payload.
 */
public abstract class Request extends JsonModel {
}
