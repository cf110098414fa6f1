// Stand-in for the Iterable SDK's CommerceItem (com.iterable:iterableapi, not served): one item of a
// tracked purchase.
package com.iterable.iterableapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommerceItem {
  public final String id;
  public final String name;
  public final double price;
  public final int quantity;
  public final String sku;
  public final String description;
  public final String url;
  public final String imageUrl;
  public final String[] categories;
  public final JSONObject dataFields;

  /**
   * Only the full constructor is given here. The SDK also builds an item from id, name, price and
   * quantity alone.
   */
  public CommerceItem(String id, String name, double price, int quantity, String sku, String description,
      String url, String imageUrl, String[] categories, JSONObject dataFields) {
    this.id = id;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
    this.sku = sku;
    this.description = description;
    this.url = url;
    this.imageUrl = imageUrl;
    this.categories = categories;
    this.dataFields = dataFields;
  }

  JSONObject toJSONObject() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("id", id);
    json.put("name", name);
    json.put("price", price);
    json.put("quantity", quantity);
    json.putOpt("sku", sku);
    json.putOpt("description", description);
    json.putOpt("url", url);
    json.putOpt("imageUrl", imageUrl);
    if (categories != null) json.put("categories", new JSONArray(java.util.Arrays.asList(categories)));
    json.putOpt("dataFields", dataFields);
    return json;
  }
}
