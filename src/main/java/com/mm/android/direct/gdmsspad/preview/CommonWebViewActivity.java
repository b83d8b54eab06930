/*
 * Loads the page given in the "URL" extra into a WebView, with ErrorWebViewClient and
 * ProgressWebChromeClient attached. Load errors reach the UI as message 101 on a main-looper
 * handler, which swaps the page and progress bar for the error text. The left title image closes
 * the activity.
 */
package com.mm.android.direct.gdmsspad.preview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseActivity;
import com.mm.logic.LayoutResources;

/** A web page (extra "URL") under a title (string id "title_center"), with its load progress and error text. */
public class CommonWebViewActivity extends BaseActivity {

    ProgressBar mProgressBar;
    private WebView webView;
    private TextView errorText;

    /** Message 101 carries a load error's text. */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored.
            if (msg.what == 101) {
                webView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                // String.valueOf turns a null obj into the text "null".
                errorText.setText(String.valueOf(msg.obj));
                errorText.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.mywebview);
        ((TextView) findViewById(R.id.title_center)).setText(getIntent().getIntExtra("title_center", R.string.app_name));
        findViewById(R.id.title_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mProgressBar = (ProgressBar) findViewById(R.id.web_progress);
        errorText = (TextView) findViewById(R.id.web_error);
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new ErrorWebViewClient(this));
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
