/*
 * Checks that activity events reach registered listeners exactly once each and in lifecycle order,
 * even when a listener is added twice and a null one is added.
 */
package com.sigmob.windad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WindAdLifecycleManagerTest
{
  @Test
  public void forwardsEachActivityEventOnceInOrder()
  {
    List<String> events = new ArrayList<>();
    LifecycleListener listener = new LifecycleListener()
    {
      public void onCreate(Activity activity) { events.add("create"); }
      public void onStart(Activity activity) { events.add("start"); }
      public void onResume(Activity activity) { events.add("resume"); }
      public void onPause(Activity activity) { events.add("pause"); }
      public void onStop(Activity activity) { events.add("stop"); }
      public void onDestroy(Activity activity) { events.add("destroy"); }
    };
    WindAdLifecycleManager.initialize(RuntimeEnvironment.getApplication());
    WindAdLifecycleManager.getInstance().addLifecycleListener(listener);
    // Registering the same listener again must not double its events, as the single-entry list
    // asserted below shows.
    WindAdLifecycleManager.getInstance().addLifecycleListener(listener);
    // A null listener must be accepted and skipped without breaking dispatch to the others.
    WindAdLifecycleManager.getInstance().addLifecycleListener(null);

    // Robolectric drives one activity through all six steps, and each step raises the matching
    // Application callback.
    Robolectric.buildActivity(Activity.class).create().start().resume().pause().stop().destroy();

    assertEquals(Arrays.asList("create", "start", "resume", "pause", "stop", "destroy"), events);
  }
}
