package im.crisp.client.internal.exception;

/**
 * An error that the user can retry: the retry action runs what failed again.
 */
public final class RetryTask extends Exception {

    private final Runnable retryAction;

    public RetryTask(Runnable retryAction) {
        // The message is always "Retry"; only the action differs between instances.
        super("Retry");
        this.retryAction = retryAction;
    }

    public Runnable getRetryAction() {
        return retryAction;
    }
}
