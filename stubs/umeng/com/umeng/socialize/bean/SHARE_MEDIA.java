// Stand-in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app names.
package com.umeng.socialize.bean;

/**
 * There are five platforms only; Umeng's enum lists many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏"),
    QQ("QQ"),
    QZONE("QQ空间");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }

    /** The app behind the platform: WeChat for the WEIXIN ones, QQ for QQ and QZONE. */
    public SHARE_MEDIA getApp() {
        return this == QQ || this == QZONE ? QQ : WEIXIN;
    }
}
