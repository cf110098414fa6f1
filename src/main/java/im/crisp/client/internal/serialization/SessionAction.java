package im.crisp.client.internal.serialization;

public final class SessionAction {
}
