/*
 * Pairs each release with the press saved before it.
 */
package com.sigmob.sdk.videoAd;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that keeps a tap's press and hands it, with the release, to a TouchEventListener.
 */
class TouchRecorder
  implements View.OnTouchListener
{
  final TouchEventListener listener;
  MotionEvent downEvent;

  TouchRecorder(TouchEventListener listener)
  {
    this.listener = listener;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      // The view recycles its events, so a copy is kept.
      downEvent = MotionEvent.obtain(event);
    }
    else if (event.getAction() == MotionEvent.ACTION_UP)
    {
      listener.onTouchRecorded(downEvent, event);
      // The press is cleared so that a later release without its own press reports null rather
      // than an old press.
      downEvent = null;
    }
    // Returning true consumes every event, so the view's own onTouchEvent never runs.
    return true;
  }
}
