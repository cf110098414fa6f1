package im.crisp.client.internal.exception;

/**
 * The configured website ID can't be turned into an ID.
 */
public final class InvalidWebsiteException extends Exception {
    public InvalidWebsiteException(String message, Throwable cause) {
        // The cause keeps the underlying parsing failure and its stack.
        super(message, cause);
    }
}
