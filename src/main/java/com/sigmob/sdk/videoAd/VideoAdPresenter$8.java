/*
 * Handles touches on the companion ad widget. On a release it records macro values, including how
 * far the video has played and where the finger lifted. It also stores the point as click
 * coordinates on the presenter and opens the material's landing page through the presenter's
 * clickOpener. Presses and moves do nothing.
 */
package com.sigmob.sdk.videoAd;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.sigmob.sdk.base.common.log.Logger;
import com.sigmob.sdk.base.models.RewardVideoMacroCommon;
import com.sigmob.sdk.base.models.RewardVideoMacroCommon$RewardVideoMarco;

class VideoAdPresenter$8
  implements View.OnTouchListener
{
  final VideoAdPresenter presenter;
  final Context context;

  VideoAdPresenter$8(VideoAdPresenter presenter, Context context)
  {
    this.presenter = presenter;
    this.context = context;
  }

  @Override
  public boolean onTouch(View companionAdsWidget, MotionEvent event)
  {
    Logger.debug("mCompanionAdsWidget click" + event.toString());
    // Only a release opens the page, and every event is consumed.
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      RewardVideoMacroCommon common = presenter.adData.getMacroCommon();
      if (common != null)
      {
        // Progress is given as a percentage of the duration. For example, 7500 played out of 30000
        // gives 7500*100/30000 = 25.
        common.addMarcoKey(RewardVideoMacroCommon$RewardVideoMarco._PROGRESS_, String.valueOf(presenter.getCurrentProgress() * 100 / presenter.getDuration()));
        // Only the release event is at hand, so its point fills both the down and up macros.
        common.addMarcoKey(RewardVideoMacroCommon$RewardVideoMarco._DOWNX_, String.valueOf((int)event.getX()));
        common.addMarcoKey(RewardVideoMacroCommon$RewardVideoMarco._DOWNY_, String.valueOf((int)event.getY()));
        common.addMarcoKey(RewardVideoMacroCommon$RewardVideoMarco._UPX_, String.valueOf((int)event.getX()));
        common.addMarcoKey(RewardVideoMacroCommon$RewardVideoMarco._UPY_, String.valueOf((int)event.getY()));
      }
      // The same point is repeated, so a lift at (40.6, 80.2) is stored as "40,80,40,80".
      presenter.clickCoordinates = String.format("%d,%d,%d,%d", (int)event.getX(), (int)event.getY(), (int)event.getX(), (int)event.getY());
      // The page opens straight through clickOpener, not the click handler, with the coordinates
      // just stored.
      presenter.clickOpener.openUrl(context, presenter.getMaterial().getLanding_page(), true, presenter.getMaterial(), presenter.clickCoordinates);
    }
    return true;
  }
}
