package im.crisp.client.internal.exception;

/**
 * The socket can't be used: the prelude disabled it or no settings could be had.
 */
public final class SocketDisabledException extends Exception {
    public SocketDisabledException(String message) {
        // Only a message is kept; no cause object goes with it.
        super(message);
    }
}
