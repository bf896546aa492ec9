/*
 * Called by TouchRecorder once per release, with the press it saved.
 */
package com.sigmob.sdk.videoAd;

import android.view.MotionEvent;

/**
 * Receives a tap's press and release; the press is null when none was seen.
 */
interface TouchEventListener
{
  void onTouchRecorded(MotionEvent downEvent, MotionEvent upEvent);
}
