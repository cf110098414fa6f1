package im.crisp.client.internal.capability;

public final class ThemeOverrides {
}
