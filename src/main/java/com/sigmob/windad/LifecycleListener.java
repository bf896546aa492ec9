/*
 * Six callbacks that mirror Android's activity lifecycle steps, each given an Activity; there is
 * no save-state callback.
 */
package com.sigmob.windad;

import android.app.Activity;

/**
 * Receives the activity lifecycle events that WindAdLifecycleManager forwards.
 */
public interface LifecycleListener
{
  void onCreate(Activity activity);

  void onStart(Activity activity);

  void onResume(Activity activity);

  void onPause(Activity activity);

  void onStop(Activity activity);

  void onDestroy(Activity activity);
}
