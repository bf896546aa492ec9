/*
 * Turns a recorded touch into click coordinates and, for some materials, an immediate click. The
 * down and up positions are cut to whole pixels and stored on the presenter as one "x1,y1,x2,y2"
 * string, which later click calls reuse. The same points go into the ad's macro values when it has
 * any. A click goes through the click handler only for a full-screen click type with a landing
 * page, when the creative is not an end-card URL.
 */
package com.sigmob.sdk.videoAd;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.sigmob.sdk.base.common.ClickType;
import com.sigmob.sdk.base.common.CreativeType;
import com.sigmob.sdk.base.models.RewardVideoMacroCommon;
import com.sigmob.sdk.base.models.RewardVideoMacroCommon$RewardVideoMarco;

class VideoAdPresenter$2
  implements TouchEventListener
{
  final VideoAdPresenter presenter;
  final AdClickHandler mAdClickHandler;
  final Context context;

  VideoAdPresenter$2(VideoAdPresenter presenter, AdClickHandler clickHandler, Context context)
  {
    this.presenter = presenter;
    mAdClickHandler = clickHandler;
    this.context = context;
  }

  @Override
  public void onTouchRecorded(MotionEvent downEvent, MotionEvent upEvent)
  {
    // The four values are passed as the varargs array of String.format; the int casts drop the
    // fraction, so down (10.7, 20.2) and up (15.9, 30.0) give "10,20,15,30".
    Object[] coordinates = new Object[4];
    String formatted;
    if (downEvent == null)
    {
      // Without a down event the up position is used for both points
      coordinates[0] = (int)upEvent.getX();
      coordinates[1] = (int)upEvent.getY();
      coordinates[2] = (int)upEvent.getX();
      coordinates[3] = (int)upEvent.getY();
      formatted = String.format("%d,%d,%d,%d", coordinates);
    }
    else
    {
      coordinates[0] = (int)downEvent.getX();
      coordinates[1] = (int)downEvent.getY();
      coordinates[2] = (int)upEvent.getX();
      coordinates[3] = (int)upEvent.getY();
      formatted = String.format("%d,%d,%d,%d", coordinates);
    }
    // This string is shared state: the web view client and the companion widget listener also read
    // or overwrite presenter.clickCoordinates.
    presenter.clickCoordinates = formatted;
    RewardVideoMacroCommon common = presenter.adData.getMacroCommon();
    if (common != null)
    {
      // Uses the same down-or-up fallback as the string above, so the down macros match the first
      // two stored numbers.
      MotionEvent pressEvent = downEvent != null ? downEvent : upEvent;
      common.addMarcoKey(RewardVideoMacroCommon$RewardVideoMarco._DOWNX_, String.valueOf((int)pressEvent.getX()));
      common.addMarcoKey(RewardVideoMacroCommon$RewardVideoMarco._DOWNY_, String.valueOf((int)pressEvent.getY()));
      common.addMarcoKey(RewardVideoMacroCommon$RewardVideoMarco._UPX_, String.valueOf((int)upEvent.getX()));
      common.addMarcoKey(RewardVideoMacroCommon$RewardVideoMarco._UPY_, String.valueOf((int)upEvent.getY()));
    }
    // All three conditions must hold; any other mix only records coordinates and macros, without a
    // click.
    if ((presenter.adData.getMaterial().click_type.intValue() == ClickType.FullScreen.getValue())
        && (!TextUtils.isEmpty(presenter.adData.getMaterial().landing_page))
        && (presenter.adData.getMaterial().creative_type.intValue() != CreativeType.CreativeTypeVideo_EndCardURL.getValue()))
    {
      // No URL is passed here, only the material and the coordinates just stored.
      mAdClickHandler.handleClick(context, null, false, presenter.getMaterial(), presenter.clickCoordinates);
    }
  }
}
