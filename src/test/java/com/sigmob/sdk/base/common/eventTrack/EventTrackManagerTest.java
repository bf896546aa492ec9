/*
 * End-to-end check that a tracked click leaves the app as an HTTP request. A stub server runs in
 * its own JVM, a full-screen ad gets a tap, and the test expects pausing an activity to send the
 * event to the server, which prints it back.
 */
package com.sigmob.sdk.base.common.eventTrack;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.sigmob.sdk.base.common.ClickType;
import com.sigmob.sdk.base.models.AdUnit;
import com.sigmob.sdk.base.models.Material;
import com.sigmob.sdk.videoAd.VideoAdPresenter;
import com.sigmob.windad.WindAdLifecycleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventTrackManagerTest
{
  @Test
  public void pauseSendsTheTrackedClickToTheServer() throws Exception
  {
    // Port 0 lets the OS pick a free port; the source path is resolved against the test's working
    // directory.
    Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/TrackingServer.java", "0").start();
    // Should no event arrive, the stand-in is stopped and the read below ends.
    CompletableFuture.delayedExecutor(30, TimeUnit.SECONDS).execute(server::destroy);
    try
    {
      BufferedReader printed = new BufferedReader(new InputStreamReader(server.getInputStream()));
      // readLine blocks until the server prints its port; if the process dies first, readLine
      // returns null and replace throws.
      String port = printed.readLine().replace("listening on ", "");
      Application app = RuntimeEnvironment.getApplication();
      WindAdLifecycleManager.initialize(app);
      EventTrackManager.getInstance().setServerUrl("http://127.0.0.1:" + port + "/track");
      Material material = new Material();
      material.click_type = ClickType.FullScreen.getValue();
      material.creative_type = 0;
      material.landing_page = "https://example.com/land";
      View adView = new View(app);
      new VideoAdPresenter(new AdUnit(material), new VideoView(app), adView, new WebView(app), new View(app));
      // A press at (12,40) and a release at (15,41) on adView make one full-screen click.
      adView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 12, 40, 0));
      adView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 15, 41, 0));

      Robolectric.buildActivity(Activity.class).create().start().resume().pause();

      // This read waits for the flush thread's request; the coordinates are the press x and y,
      // then the release x and y.
      assertEquals("event: event=click&coordinates=12,40,15,41", printed.readLine());
    }
    finally
    {
      // The server process is stopped even when an assertion fails.
      server.destroy();
    }
  }
}
