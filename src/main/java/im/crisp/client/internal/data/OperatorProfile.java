package im.crisp.client.internal.data;

public final class OperatorProfile {
}
