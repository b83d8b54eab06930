package com.mm.android.direct.gdmsspad.preview;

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
    // 0 is View.VISIBLE. The bar is reshown on every update.
    this.activity.mProgressBar.setVisibility(0);
    this.activity.mProgressBar.setProgress(progress);
    if (progress >= 100)
      this.activity.mProgressBar.setVisibility(8);
    super.onProgressChanged(view, progress);
  }
}
