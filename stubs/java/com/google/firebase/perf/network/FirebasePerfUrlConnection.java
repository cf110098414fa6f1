// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served):
// no traces are collected here, so instrument hands the connection back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
  private FirebasePerfUrlConnection() {}

  /** Returns the given URLConnection unwrapped: there is no Performance Monitoring backend to report to. */
  public static Object instrument(Object connection) {
    return connection;
  }
}
