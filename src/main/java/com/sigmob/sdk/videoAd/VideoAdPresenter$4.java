/*
 * Intercepts every navigation in the ad's web view and decides whether to drop it, turn it into a
 * click or load it in place. The choice depends on the material's click type, landing page and
 * creative type, plus the URL scheme. shouldOverrideUrlLoading always returns true, so the WebView
 * never loads a URL by itself; the only load is the explicit loadUrl call. Any throwable raised
 * while checking is reported to the presenter and logged, and the URL is still treated as handled.
 */
package com.sigmob.sdk.videoAd;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sigmob.sdk.base.common.ClickType;
import com.sigmob.sdk.base.common.CreativeType;
import com.sigmob.sdk.base.common.log.Logger;

class VideoAdPresenter$4
  extends WebViewClient
{
  final VideoAdPresenter presenter;
  final AdClickHandler mAdClickHandler;

  VideoAdPresenter$4(VideoAdPresenter presenter, AdClickHandler clickHandler)
  {
    this.presenter = presenter;
    mAdClickHandler = clickHandler;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    try
    {
      final Context context = view.getContext();
      Uri uri = Uri.parse(url);
      // When the click type is not Button, a landing page exists and the creative is not an
      // end-card URL, both paths inside return true, so the URL is dropped.
      if ((presenter.adData.getMaterial().click_type.intValue() != ClickType.Button.getValue())
          && (!TextUtils.isEmpty(presenter.adData.getMaterial().landing_page))
          && (presenter.adData.getMaterial().creative_type.intValue() != CreativeType.CreativeTypeVideo_EndCardURL.getValue()))
      {
        if ((presenter.adData.getMaterial().click_type.intValue() == ClickType.FullScreen.getValue())
            && (TextUtils.isEmpty(presenter.adData.getMaterial().landing_page)))
        {
          return true;
        }
      }
      else if ((!TextUtils.isEmpty(uri.getScheme())) && (!uri.getScheme().equals("http")) && (!uri.getScheme().equals("https")))
      {
        // Non-http schemes are treated as click actions instead of being loaded
        if ((uri.getScheme().equalsIgnoreCase("sigmobAd")) && (uri.getHost().equalsIgnoreCase("download")) && (!TextUtils.isEmpty(presenter.adData.getMaterial().landing_page)))
        {
          // Only sigmobAd URLs with host download, and only when a landing page exists, pass the
          // URL itself to the click handler.
          mAdClickHandler.handleClick(context, url, false, presenter.getMaterial(), presenter.clickCoordinates);
        }
        else
        {
          if (TextUtils.isEmpty(mAdClickHandler.getTargetUrl()))
          {
            mAdClickHandler.setTargetUrl(url);
          }
          mAdClickHandler.handleClick(context, null, false, presenter.getMaterial(), presenter.clickCoordinates);
        }
      }
      else
      {
        // This point is reached only for http, https or scheme-less URLs when the first check
        // failed. So this condition holds only for the Button click type with a landing page, and
        // the link is dropped.
        if ((presenter.adData.getMaterial().creative_type.intValue() != CreativeType.CreativeTypeVideo_EndCardURL.getValue())
            && (!TextUtils.isEmpty(presenter.adData.getMaterial().landing_page)))
        {
          return true;
        }
        // An explicit load is needed because returning true cancels the WebView's own loading.
        view.loadUrl(url);
      }
    }
    catch (Throwable t)
    {
      // The presenter is notified before logging, and the method then returns true like every
      // other path.
      presenter.onWebViewError();
      Logger.error("webview");
    }
    return true;
  }
}
