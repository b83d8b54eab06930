/*
 * Opens the feedback page in CommonWebViewActivity. The URL and the title string resource are
 * passed as extras, and the activity is started for result with request code 1.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.content.Intent;
import android.view.View;

import com.mm.android.direct.gdmsspad.config.AppConfig;
import com.mm.android.direct.nmsshdlite.R;

import java.util.Locale;

class FeedbackClickListener
  implements View.OnClickListener
{
  final FaqActvivity activity;

  FeedbackClickListener(FaqActvivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    String url;
    // Only when the default locale's country is CN is lang=cn appended as a query; every other
    // locale gets the configured URL unchanged.
    if (Locale.getDefault().getCountry().equals("CN"))
      url = AppConfig.getInstance().getFeedbackUrl() + "?lang=cn";
    else
      url = AppConfig.getInstance().getFeedbackUrl();
    Intent intent = new Intent();
    intent.putExtra("URL", url);
    intent.putExtra("title_center", R.string.fun_feedback);
    intent.setClass(this.activity, CommonWebViewActivity.class);
    this.activity.startActivityForResult(intent, 1);
  }
}
