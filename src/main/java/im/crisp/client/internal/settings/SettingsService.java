package im.crisp.client.internal.settings;

public interface SettingsService {
}
