// Stand-in for AWS Amplify's entry point (com.amplifyframework:core, stood in whole: its storage
// plugin is not served, and there is no AWS backend here). It keeps the plugins added before
// configure and, like Amplify, refuses plugins after configure and a second configure.
package com.amplifyframework.core;

import android.content.Context;
import android.util.Log;
import com.amplifyframework.AmplifyException;
import com.amplifyframework.core.plugin.Plugin;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Amplify {
  private static final String TAG = "Amplify";
  private static final Map<String, Plugin> plugins = new LinkedHashMap<>();
  private static boolean configured = false;

  private Amplify() {}

  public static synchronized void addPlugin(Plugin plugin) throws AmplifyException {
    if (configured) {
      throw new AmplifyException("Amplify has already been configured.",
          "Add plugins before calling Amplify.configure.");
    }
    plugins.put(plugin.getPluginKey(), plugin);
  }

  public static synchronized void configure(Context context) throws AmplifyException {
    if (configured) {
      throw new AmplifyException("Amplify has already been configured.",
          "Call Amplify.configure only once.");
    }
    // Reads no configuration file and configures no plugin, unlike Amplify.
    configured = true;
    Log.i(TAG, "Configured with " + plugins.keySet());
  }
}
