// Stand-in for the Iterable SDK's IterableApi (com.iterable:iterableapi, not served). There is no
// Iterable server here: what the app tracks after initialize is kept in memory, in order, with the
// email of the user it was tracked for.
package com.iterable.iterableapi;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IterableApi {
  private static final String TAG = "IterableApi";
  private static final IterableApi sharedInstance = new IterableApi();

  private String apiKey;
  private String email;
  private final List<JSONObject> trackedEvents = new ArrayList<>();

  private IterableApi() {}

  public static IterableApi getInstance() {
    return sharedInstance;
  }

  public static void initialize(Context context, String apiKey, IterableConfig config) {
    sharedInstance.apiKey = apiKey;
  }

  public synchronized void setEmail(String email) {
    this.email = email;
  }

  public void track(String eventName) {
    track(eventName, null);
  }

  public void track(String eventName, JSONObject dataFields) {
    JSONObject event = new JSONObject();
    try {
      event.put("eventName", eventName);
      event.putOpt("dataFields", dataFields);
    } catch (JSONException e) {
      Log.e(TAG, "Could not record " + eventName, e);
      return;
    }
    record(event);
  }

  public void trackPurchase(double total, List<CommerceItem> items, JSONObject dataFields) {
    JSONObject event = new JSONObject();
    try {
      JSONArray itemsJson = new JSONArray();
      for (CommerceItem item : items) itemsJson.put(item.toJSONObject());
      event.put("eventName", "purchase");
      event.put("total", total);
      event.put("items", itemsJson);
      event.putOpt("dataFields", dataFields);
    } catch (JSONException e) {
      Log.e(TAG, "Could not record the purchase", e);
      return;
    }
    record(event);
  }

  /** No device token is registered here, so there is nothing to unregister. */
  public void disablePush() {
    Log.d(TAG, "Push disabled for " + email);
  }

  /** What was tracked so far, oldest first. */
  public synchronized List<JSONObject> getTrackedEvents() {
    return new ArrayList<>(trackedEvents);
  }

  private synchronized void record(JSONObject event) {
    // As in the SDK, nothing is tracked before initialize gives an API key.
    if (apiKey == null) {
      Log.e(TAG, "IterableApi is not initialized: " + event.optString("eventName") + " is dropped");
      return;
    }
    // An event is kept even with no email set; the SDK drops calls made before a user is set.
    try {
      event.putOpt("email", email);
    } catch (JSONException e) {
      Log.e(TAG, "Could not record the email", e);
    }
    trackedEvents.add(event);
    Log.d(TAG, "Tracked " + event);
  }
}
