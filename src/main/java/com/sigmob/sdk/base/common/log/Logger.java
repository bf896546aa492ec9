/*
 * Sends SDK messages to logcat under the fixed tag "sigmob", which the tests read back through
 * ShadowLog.
 */
package com.sigmob.sdk.base.common.log;

import android.util.Log;

/**
 * Writes the SDK's messages to android.util.Log under one tag.
 */
public class Logger
{
  private static final String TAG = "sigmob";

  public static void debug(String message)
  {
    Log.d(TAG, message);
  }

  public static void error(String message)
  {
    Log.e(TAG, message);
  }
}
