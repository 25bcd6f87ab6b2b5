// Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction): shares reach only apps a test set as installed.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Unlike Umeng, share opens no WeChat or QQ app. For an app a test marked installed, it records a
 * line in UMShareAPI; it then answers any callback on the main thread with onStart and then
 * onResult, or onError when the app is not installed.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shares to the set platform: done when its app is installed, else reported as not installed. */
    public void share() {
        final SHARE_MEDIA target = platform;
        // Whether an app counts as installed comes only from identities set through UMShareAPI, so
        // every platform fails until a test sets one.
        final boolean installed = UMShareAPI.identityOf(target) != null;
        if (installed) {
            String what = web != null ? web.toUrl() : image != null ? image.toUrl() : null;
            UMShareAPI.recordShare(target + " " + (text == null ? "" : text) + "|" + (what == null ? "" : what));
        }
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            if (installed) {
                listener.onResult(target);
            } else {
                listener.onError(target, new IllegalStateException("没有安装应用"));
            }
        });
    }

    /** The share board: a list of the display platforms; a pick goes to the board callback. */
    public void open() {
        final SHARE_MEDIA[] list = displayList;
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            names[i] = list[i].getShowWord();
        }
        // A plain list dialog of the display platforms' names stands in for Umeng's share board
        // panel.
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> {
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(list[which]), list[which]);
                    } else {
                        platform = list[which];
                        share();
                    }
                })
                .show();
    }
}
