package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

/** The stored config values that ConfigStorageClient writes and reads as one JSON object. */
public class ConfigContainer {
  private final JSONObject json;

  private ConfigContainer(JSONObject json) {
    this.json = json;
  }

  /** A copy of the given JSON, so later changes to it don't reach the container. */
  public static ConfigContainer copyOf(JSONObject json) throws JSONException {
    return new ConfigContainer(new JSONObject(json.toString()));
  }

  @Override
  public String toString() {
    return json.toString();
  }
}
