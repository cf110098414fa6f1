// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served). There is
// no Remote Config backend here: values come from the in-app defaults that setDefaultsAsync reads
// from an XML resource (res/xml/remote_config_defaults.xml), and a test may publish its own values
// with setValuesForTest, as if they had been fetched and activated.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;
import androidx.annotation.XmlRes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
  private static final String TAG = "FirebaseRemoteConfig";
  private static final Set<String> TRUE_VALUES = new HashSet<>(Arrays.asList("1", "true", "t", "yes", "y", "on"));
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private final Map<String, String> defaults = new ConcurrentHashMap<>();
  private final Map<String, String> activated = new ConcurrentHashMap<>();
  private final List<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();

  private FirebaseRemoteConfig() {}

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  /**
   * For tests: replaces the published values with the given ones (an empty map leaves only the
   * defaults) and tells the update listeners which keys changed.
   */
  public static void setValuesForTest(Map<String, String> values) {
    Set<String> changed = new HashSet<>(INSTANCE.activated.keySet());
    changed.addAll(values.keySet());
    for (String key : values.keySet()) {
      if (values.get(key).equals(INSTANCE.activated.get(key))) changed.remove(key);
    }
    INSTANCE.activated.clear();
    INSTANCE.activated.putAll(values);
    if (changed.isEmpty()) return;
    ConfigUpdate update = ConfigUpdate.create(changed);
    for (ConfigUpdateListener listener : INSTANCE.listeners) listener.onUpdate(update);
  }

  /** Replaces the defaults with the entries of a <defaultsMap> XML resource (entry/key/value). */
  public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
    Context context = FirebaseApp.getInstance().getApplicationContext();
    Map<String, String> entries = new HashMap<>();
    // Defaults are parsed here on the caller's thread and the task comes back already complete,
    // unlike Remote Config, which reads them in the background.
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
          if (tag.equals("value")) value = "";
        } else if (event == XmlPullParser.TEXT && tag != null) {
          if (tag.equals("key")) key = parser.getText();
          else if (tag.equals("value")) value = parser.getText();
        } else if (event == XmlPullParser.END_TAG) {
          if (parser.getName().equals("entry")) {
            if (key != null && value != null) entries.put(key, value);
            else Log.w(TAG, "An entry with no key or no value is skipped");
            key = null;
            value = null;
          }
          tag = null;
        }
      }
    } catch (Exception e) {
      Log.e(TAG, "Could not read the Remote Config defaults", e);
      return Tasks.forException(e);
    }
    defaults.clear();
    defaults.putAll(entries);
    return Tasks.forResult(null);
  }

  /** There is no backend to fetch from, so nothing new is ever activated: the result is false. */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  /**
   * Returns nothing, so a listener can never be removed; Remote Config returns a registration that
   * removes it.
   */
  public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    listeners.add(listener);
  }

  /** The active value, else the default, else "". */
  public String getString(String key) {
    String value = activated.get(key);
    if (value == null) value = defaults.get(key);
    return value == null ? "" : value;
  }

  /** True for the active or default value "1", "true", "t", "yes", "y" or "on" (any case). */
  public boolean getBoolean(String key) {
    return TRUE_VALUES.contains(getString(key).toLowerCase());
  }
}
