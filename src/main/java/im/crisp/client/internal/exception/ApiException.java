package im.crisp.client.internal.exception;

/**
 * An error reported by the socket for a request, its message being the error name
 * (e.g. "email:invalid_format").
 */
public final class ApiException extends Exception {
    public ApiException(String message) {
        // The error name is passed on unchanged as the message.
        super(message);
    }
}
