/*
 * Web view client that, on a load error, stops the page and sends the error description to the
 * owning CommonWebViewActivity's handler as message 101. The error is then handled there, not
 * inside this callback.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ErrorWebViewClient extends WebViewClient
{
  final CommonWebViewActivity activity;

  ErrorWebViewClient(CommonWebViewActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    view.stopLoading();
    Message message = this.activity.mHandler.obtainMessage(101);
    message.obj = description;
    this.activity.mHandler.sendMessage(message);
  }
}
