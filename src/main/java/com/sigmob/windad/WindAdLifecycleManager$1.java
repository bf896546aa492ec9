/*
 * Adapts Application.ActivityLifecycleCallbacks to the manager: each activity event calls the
 * matching dispatch method with that activity. Once registered with an Application, these
 * callbacks fire for every activity of the app, not just ad screens.
 */
package com.sigmob.windad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callback that hands each event to the matching dispatch method of its manager.
 */
class WindAdLifecycleManager$1
  implements Application.ActivityLifecycleCallbacks
{
  final WindAdLifecycleManager manager;

  WindAdLifecycleManager$1(WindAdLifecycleManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState)
  {
    manager.dispatchCreate(activity);
  }

  @Override
  public void onActivityStarted(Activity activity)
  {
    manager.dispatchStart(activity);
  }

  @Override
  public void onActivityResumed(Activity activity)
  {
    manager.dispatchResume(activity);
  }

  @Override
  public void onActivityPaused(Activity activity)
  {
    manager.dispatchPause(activity);
  }

  @Override
  public void onActivityStopped(Activity activity)
  {
    manager.dispatchStop(activity);
  }

  /**
   * Save-state has no dispatch method, so this event goes no further.
   */
  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState)
  {
  }

  @Override
  public void onActivityDestroyed(Activity activity)
  {
    manager.dispatchDestroy(activity);
  }
}
