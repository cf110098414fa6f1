package im.crisp.client.internal.channel;

public final class SessionContext {
}
