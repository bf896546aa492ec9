/*
 * Queues tracking events on one shared instance and sends them in batches. track appends a query
 * string; flush copies and empties the list, then sends each copied event from a new thread,
 * reading serverUrl only when that thread runs.
 */
package com.sigmob.sdk.base.common.eventTrack;

import com.sigmob.sdk.base.common.log.Logger;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the tracked events until flush sends them to the tracking server.
 */
public class EventTrackManager
{
  private static final EventTrackManager instance = new EventTrackManager();
  private final List<String> pending = new ArrayList<>();
  private String serverUrl;

  public static EventTrackManager getInstance()
  {
    return instance;
  }

  /**
   * The tracking server's address, which the app gives; each event goes to it as a query.
   */
  public void setServerUrl(String serverUrl)
  {
    this.serverUrl = serverUrl;
  }

  public void track(String event, String coordinates)
  {
    // Values are joined as given, without encoding: track("click", "12,40,15,41") queues
    // "event=click&coordinates=12,40,15,41".
    pending.add("event=" + event + "&coordinates=" + coordinates);
  }

  /**
   * Sends each pending event and empties the list. Android forbids network on the main thread, so
   * the requests go out on a thread of their own.
   */
  public void flush()
  {
    // Events tracked while the thread is sending wait for the next flush.
    List<String> events = new ArrayList<>(pending);
    pending.clear();
    new Thread(() ->
    {
      for (String event : events)
      {
        try
        {
          new URL(serverUrl + "?" + event).openStream().close();
        }
        catch (Exception e)
        {
          // A failed event is logged and not requeued, and the loop goes on with the next one.
          Logger.error("track: " + e);
        }
      }
    }).start();
  }
}
