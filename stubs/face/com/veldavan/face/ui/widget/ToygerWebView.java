// Stand-in for the face/OCR SDK's guide-page web view: reports page URL (920), progress (921) and load errors (908) to a handler.
package com.veldavan.face.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ToygerWebView extends WebView {
    private Handler handler;

    public ToygerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                send(920, 0, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                send(908, 0, error.getDescription());
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                send(921, newProgress, null);
            }
        });
    }

    private void send(int what, int arg1, Object obj) {
        if (handler != null) {
            Message msg = Message.obtain(handler, what, obj);
            msg.arg1 = arg1;
            handler.sendMessage(msg);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
