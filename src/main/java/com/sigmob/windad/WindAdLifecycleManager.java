/*
 * Keeps one process-wide manager that listens for activity lifecycle callbacks on the Application
 * and relays each event to registered listeners. initialize must run before getInstance returns
 * anything other than null, and only the first call creates the manager. Pausing also flushes the
 * event tracker before the listeners run. Listeners are held in a set, so each is notified once
 * per event, in no fixed order.
 */
package com.sigmob.windad;

import android.app.Activity;
import android.app.Application;

import com.sigmob.sdk.base.common.eventTrack.EventTrackManager;
import com.sigmob.sdk.base.common.log.Logger;

import java.util.HashSet;
import java.util.Set;

public class WindAdLifecycleManager
{
  /**
   * Null until initialize first runs.
   */
  private static WindAdLifecycleManager instance;
  /**
   * Equality decides what counts as a duplicate, and HashSet iteration gives no guaranteed order.
   */
  private final Set<LifecycleListener> listeners = new HashSet<>();
  
  /**
   * A failure to register is only logged. The instance is still created, so later initialize calls
   * will not retry.
   */
  WindAdLifecycleManager(Application application)
  {
    try
    {
      registerCallbacks(application);
    }
    catch (Throwable e)
    {
      Logger.error(e.getMessage());
    }
  }
  
  /**
   * Checked twice, outside and inside the class lock, so concurrent first calls build one manager;
   * later calls ignore their application argument.
   */
  public static void initialize(Application application)
  {
    if (instance == null) {
      synchronized (WindAdLifecycleManager.class)
      {
        if (instance == null) {
          instance = new WindAdLifecycleManager(application);
        }
      }
    }
  }
  
  private void registerCallbacks(Application application)
  {
    // With a null application the manager exists but never receives callbacks, so listeners are
    // never called.
    if (application == null)
    {
      Logger.error("activityCallBack error, application is null");
      return;
    }
    application.registerActivityLifecycleCallbacks(new WindAdLifecycleManager$1(this));
  }
  
  final void dispatchCreate(Activity activity)
  {
    for (LifecycleListener listener : listeners) {
      listener.onCreate(activity);
    }
  }
  
  final void dispatchStart(Activity activity)
  {
    for (LifecycleListener listener : listeners) {
      listener.onStart(activity);
    }
  }
  
  final void dispatchPause(Activity activity)
  {
    // Pending tracked events are flushed before any listener reacts to the pause.
    EventTrackManager.getInstance().flush();
    for (LifecycleListener listener : listeners) {
      listener.onPause(activity);
    }
  }
  
  final void dispatchResume(Activity activity)
  {
    for (LifecycleListener listener : listeners) {
      listener.onResume(activity);
    }
  }
  
  final void dispatchStop(Activity activity)
  {
    for (LifecycleListener listener : listeners) {
      listener.onStop(activity);
    }
  }
  
  final void dispatchDestroy(Activity activity)
  {
    for (LifecycleListener listener : listeners) {
      listener.onDestroy(activity);
    }
  }
  
  public void addLifecycleListener(LifecycleListener listener)
  {
    // A null listener is ignored, and a listener already registered is not added again.
    if ((listener != null) && (!listeners.contains(listener))) {
      listeners.add(listener);
    }
  }
  
  public static WindAdLifecycleManager getInstance()
  {
    // Returns null if initialize has not run.
    return instance;
  }
}
