package im.crisp.client.internal.serialization;

/**
 * How a joined session's storage is applied.
 */
public final class SessionAction {

    public enum SessionMode {
        /**
         * A new conversation: the stored compose state and messages are dropped.
         */
        DEFAULT,
        /**
         * A restored conversation: the stored state is kept.
         */
        RESTORE
    }

    /**
     * Only holds the enum and is never instantiated.
     */
    private SessionAction() {
    }
}
