/*
 * Settings-specific hooks for EventDeserializer. applyJson adjusts a SettingsEvent from its raw
 * JSON, and writeJson adds nothing on output. A missing, null or empty settings object is replaced
 * with ContactChannel.DEFAULT. The customization plugin object is parsed into the event's
 * transient customization field.
 */
package im.crisp.client.internal.deserializer;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.internal.capability.FeatureFlag;
import im.crisp.client.internal.capability.ThemeOverrides;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

public final class SettingsEventDeserializer extends EventDeserializer<SettingsEvent> {

    SettingsEventDeserializer() {
        // Binds the base deserializer to SettingsEvent.
        super(SettingsEvent.class);
    }

    @Override
    protected void applyJson(final JsonElement json, final SettingsEvent target) {
        // Input that is not a JSON object leaves the target unchanged.
        JsonObject settingsEventJson = json.isJsonObject() ? (JsonObject) json : null;
        if (settingsEventJson != null) {
            JsonElement settingsJson = settingsEventJson.get("settings");
            // Missing or empty settings fall back to the defaults
            if (settingsJson == null || settingsJson.isJsonNull() || (settingsJson.isJsonObject() && settingsJson.getAsJsonObject().size() == 0)) {
                // Non-empty settings, or a non-object value, leave target.settings as it already
                // is.
                target.settings = ContactChannel.DEFAULT;
            }

            // Only the entry under the customization feature key inside plugins is read; the other
            // plugins stay in the raw plugins object.
            JsonElement pluginsJson = settingsEventJson.get(SettingsEvent.KEY_PLUGINS);
            if (pluginsJson.isJsonObject()) {
                pluginsJson = ((JsonObject) pluginsJson).get(FeatureFlag.CUSTOMIZATION.getValue());
                if (pluginsJson != null && pluginsJson.isJsonObject()) {
                    try {
                        // The theme is stored through setCustomization because the field is
                        // transient and Gson's field mapping leaves it out.
                        target.setCustomization(GsonFactory.getGson().fromJson(pluginsJson, ThemeOverrides.class));
                    } catch (final JsonParseException exception) {
                        // A malformed customization is skipped, and the event keeps whatever
                        // customization it already had.
                        Log.e("CRISP", "Settings - Failed to load customization plugin. Ignoring...");
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void writeJson(final SettingsEvent source, final JsonElement target) {
    }

}
