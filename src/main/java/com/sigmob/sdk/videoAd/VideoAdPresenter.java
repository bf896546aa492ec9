/*
 * Wires a video ad's click handling onto its views. Taps on adView go through a TouchRecorder,
 * end-card navigation goes through a WebViewClient, and companion touches go through their own
 * listener. The first two share one AdClickHandler built on the unit's macro store.
 */
package com.sigmob.sdk.videoAd;

import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.sigmob.sdk.base.common.eventTrack.EventTrackManager;
import com.sigmob.sdk.base.models.AdUnit;
import com.sigmob.sdk.base.models.Material;

/**
 * Plays a video ad's clicks: it sets the listeners on the views that show the ad.
 */
public class VideoAdPresenter
{
  final AdUnit adData;
  final AdClickHandler clickOpener;
  // Progress and duration are its position and length, in ms.
  final VideoView videoView;
  String clickCoordinates;

  /**
   * Takes the ad, the view that plays its video, the view whose taps are clicks, the end-card
   * WebView and the companion widget.
   */
  public VideoAdPresenter(AdUnit adData, VideoView videoView, View adView, WebView endCardView, View companionAdsWidget)
  {
    this.adData = adData;
    this.videoView = videoView;
    clickOpener = new AdClickHandler(adData.getMacroCommon());
    // setOnTouchListener and setWebViewClient replace any earlier listener, so a second presenter
    // built on the same views takes over their clicks, which the tests rely on.
    adView.setOnTouchListener(new TouchRecorder(new VideoAdPresenter$2(this, clickOpener, adView.getContext())));
    endCardView.setWebViewClient(new VideoAdPresenter$4(this, clickOpener));
    companionAdsWidget.setOnTouchListener(new VideoAdPresenter$8(this, companionAdsWidget.getContext()));
  }

  Material getMaterial()
  {
    return adData.getMaterial();
  }

  void onWebViewError()
  {
    EventTrackManager.getInstance().track("webview_error", clickCoordinates);
  }

  int getCurrentProgress()
  {
    return videoView.getCurrentPosition();
  }

  int getDuration()
  {
    // While no media is in playback state, VideoView returns -1 here and 0 for the position.
    return videoView.getDuration();
  }
}
