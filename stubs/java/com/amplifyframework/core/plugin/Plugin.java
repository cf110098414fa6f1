// Stand-in for AWS Amplify's plugin base (com.amplifyframework:core, stood in whole: its storage
// plugin is not served).
package com.amplifyframework.core.plugin;

public abstract class Plugin {
  public abstract String getPluginKey();
}
