package com.google.firebase.inappmessaging.internal;

import android.util.Log;

/** Info logging of the in-app messaging storage. */
public class Logging {
  private static final String TAG = "FIAM";

  public static void logi(String message) {
    Log.i(TAG, message);
  }
}
