// Stand-in for the Iterable SDK's IterableConfig (com.iterable:iterableapi, not served).
package com.iterable.iterableapi;

public class IterableConfig {
  private IterableConfig() {}

  public static class Builder {
    public IterableConfig build() {
      return new IterableConfig();
    }
  }
}
