package im.crisp.client.internal.smiley;

public final class SmileySpan {
}
