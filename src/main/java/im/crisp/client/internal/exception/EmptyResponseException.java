package im.crisp.client.internal.exception;

/**
 * A settings request answered without a usable body.
 */
public final class EmptyResponseException extends Exception {
    public EmptyResponseException(String message) {
        // No cause is kept; the message alone describes the failure.
        super(message);
    }
}
