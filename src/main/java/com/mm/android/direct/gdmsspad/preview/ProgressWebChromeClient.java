/*
 * Drives the owning CommonWebViewActivity's progress bar from page load progress. It hides the bar
 * once progress reaches 100 and passes each update on to the default handling.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient
{
  final CommonWebViewActivity activity;

  ProgressWebChromeClient(CommonWebViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int progress)
  {
    // The bar is reshown on every update.
    this.activity.mProgressBar.setVisibility(View.VISIBLE);
    this.activity.mProgressBar.setProgress(progress);
    // For example, 40 leaves the bar visible at 40, while 100 fills the bar and then hides it.
    if (progress >= 100)
      this.activity.mProgressBar.setVisibility(View.GONE);
    super.onProgressChanged(view, progress);
  }
}
