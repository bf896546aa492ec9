/*
 * Drives VideoAdPresenter through its real views under Robolectric and uses shadows to check what
 * each click launches or downloads. Every presenter that a test builds reuses the same four views,
 * so each new presenter replaces the previous one's listeners.
 */
package com.sigmob.sdk.videoAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.VideoView;

import com.sigmob.sdk.base.common.ClickType;
import com.sigmob.sdk.base.models.AdUnit;
import com.sigmob.sdk.base.models.Material;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoAdPresenterTest
{
  private final Application app = RuntimeEnvironment.getApplication();
  private final VideoView videoView = new VideoView(app);
  private final View adView = new View(app);
  private final WebView endCard = new WebView(app);
  private final View companion = new View(app);

  private VideoAdPresenter presenter(ClickType clickType, String landingPage)
  {
    Material material = new Material();
    material.click_type = clickType.getValue();
    material.creative_type = 0;
    material.landing_page = landingPage;
    return new VideoAdPresenter(new AdUnit(material), videoView, adView, endCard, companion);
  }

  private static void touch(View view, int action, float x, float y)
  {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  private Intent nextOpened()
  {
    // Robolectric returns and removes the next started intent, or null when none is left, so each
    // call consumes one launch.
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void tapOnTheAdViewOpensAFullScreenClick()
  {
    VideoAdPresenter presenter = presenter(ClickType.FullScreen, "https://example.com/land?x=_DOWNX_&y=_UPY_");
    touch(adView, MotionEvent.ACTION_DOWN, 12.7f, 40.2f);
    touch(adView, MotionEvent.ACTION_UP, 15.1f, 41.9f);
    // The coordinates keep whole numbers: 12.7,40.2 and 15.1,41.9 become "12,40,15,41".
    assertEquals("12,40,15,41", presenter.clickCoordinates);
    Intent intent = nextOpened();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // _DOWNX_ took the press x, 12, and _UPY_ took the release y, 41.
    assertEquals("https://example.com/land?x=12&y=41", intent.getDataString());

    // This presenter now owns adView's listener, and a tap on a Button ad's adView is expected to
    // open nothing.
    presenter(ClickType.Button, "https://example.com/land");
    touch(adView, MotionEvent.ACTION_DOWN, 12.7f, 40.2f);
    touch(adView, MotionEvent.ACTION_UP, 15.1f, 41.9f);
    assertNull(nextOpened());
  }

  @Test
  public void endCardNavigationLoadsDropsOrClicks()
  {
    presenter(ClickType.FullScreen, null);
    WebViewClient client = shadowOf(endCard).getWebViewClient();
    // An http link is expected to load inside the end card itself and to be reported as handled.
    assertTrue(client.shouldOverrideUrlLoading(endCard, "https://example.com/end"));
    assertEquals("https://example.com/end", shadowOf(endCard).getLastLoadedUrl());
    client.shouldOverrideUrlLoading(endCard, "app://first");
    client.shouldOverrideUrlLoading(endCard, "app://second");
    // Both launches carry the first link, so the test expects that link to stay the target for the
    // second navigation too.
    assertEquals("app://first", nextOpened().getDataString());
    assertEquals("app://first", nextOpened().getDataString());

    presenter(ClickType.Button, "https://example.com/app.apk");
    client = shadowOf(endCard).getWebViewClient();
    // For a Button ad, an http link is expected not to load: the last loaded URL is still the
    // earlier one.
    client.shouldOverrideUrlLoading(endCard, "https://example.com/other");
    assertEquals("https://example.com/end", shadowOf(endCard).getLastLoadedUrl());
    // The download link queues the landing page with DownloadManager and starts no activity.
    client.shouldOverrideUrlLoading(endCard, "sigmobAd://download");
    DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(0);
    assertEquals("https://example.com/app.apk", shadowOf(request).getUri().toString());
    assertNull(nextOpened());

    // A download link without a host fails, and the failure reaches onWebViewError.
    assertTrue(client.shouldOverrideUrlLoading(endCard, "sigmobAd:download"));
    assertEquals("webview", ShadowLog.getLogsForTag("sigmob").get(0).msg);
  }

  @Test
  public void releaseOnTheCompanionWidgetOpensTheLandingPageWithProgress()
  {
    presenter(ClickType.FullScreen, "https://example.com/land?p=_PROGRESS_");
    // 15000 ms played out of 30000 ms is expected to give _PROGRESS_ 50, the percent played.
    videoView.seekTo(15000);
    shadowOf(videoView).setDuration(30000);
    // A release on its own opens the page, because the companion listener needs no recorded press.
    touch(companion, MotionEvent.ACTION_UP, 5, 6);
    assertEquals("https://example.com/land?p=50", nextOpened().getDataString());
  }
}
