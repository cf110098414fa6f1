package im.crisp.client.internal.session;

/**
 * What an upload is for; its value starts the upload's key.
 */
public final class SessionUpdate {

    public enum Type {
        FILE("file"),
        AVATAR("avatar");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Not instantiated; the class only groups Type.
     */
    private SessionUpdate() {
    }
}
