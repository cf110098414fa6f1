package im.crisp.client.internal.session;

public final class SessionUpdate {
}
