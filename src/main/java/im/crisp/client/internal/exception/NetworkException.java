package im.crisp.client.internal.exception;

/**
 * A request that failed in transport.
 */
public final class NetworkException extends Exception {
    public NetworkException(Throwable cause) {
        // The message becomes the cause's toString(), as with Throwable(Throwable).
        super(cause);
    }
}
