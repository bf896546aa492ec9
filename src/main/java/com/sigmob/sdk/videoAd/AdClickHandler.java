/*
 * Turns ad clicks into an ACTION_VIEW launch or a landing-page download, and tracks each one as a
 * "click". VideoAdPresenter gives one instance to both its ad-view handler and its end-card
 * handler, so the two share targetUrl.
 */
package com.sigmob.sdk.videoAd;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sigmob.sdk.base.common.eventTrack.EventTrackManager;
import com.sigmob.sdk.base.models.Material;
import com.sigmob.sdk.base.models.RewardVideoMacroCommon;

/**
 * Opens an ad's clicks, or downloads its landing page, and tracks each click.
 */
class AdClickHandler
{
  final RewardVideoMacroCommon macroCommon;
  private String targetUrl;

  AdClickHandler(RewardVideoMacroCommon macroCommon)
  {
    this.macroCommon = macroCommon;
  }

  String getTargetUrl()
  {
    return targetUrl;
  }

  void setTargetUrl(String targetUrl)
  {
    this.targetUrl = targetUrl;
  }

  void openUrl(Context context, String url, boolean flag, Material material, String coordinates)
  {
    // Macros are replaced only on this path; the download below parses the landing page as it
    // stands.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(macroCommon.macroProcess(url)));
    // The context need not be an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
    // The click is tracked after startActivity, so a launch that throws records no click.
    EventTrackManager.getInstance().track("click", coordinates);
  }

  /**
   * With no url, opens the target URL when one is set, else the landing page; with the download
   * link, downloads the landing page.
   */
  void handleClick(Context context, String url, boolean flag, Material material, String coordinates)
  {
    if (url == null)
    {
      // TextUtils.isEmpty treats null and "" alike, so either one falls back to the landing page.
      openUrl(context, TextUtils.isEmpty(targetUrl) ? material.getLanding_page() : targetUrl, flag, material, coordinates);
      return;
    }
    // Only null is checked: any other url, whatever its text, downloads the landing page.
    DownloadManager downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
    downloadManager.enqueue(new DownloadManager.Request(Uri.parse(material.getLanding_page())));
    EventTrackManager.getInstance().track("click", coordinates);
  }
}
