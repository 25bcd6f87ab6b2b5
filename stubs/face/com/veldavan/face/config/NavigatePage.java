// Stand-in for the face/OCR SDK's guide-page config (fastjson bean).
package com.veldavan.face.config;

public class NavigatePage {
    public boolean enable;
    public boolean needRareCharUi;
    public String url;

    public boolean isEnable() {
        return enable;
    }

    public boolean isNeedRareCharUi() {
        return needRareCharUi;
    }

    public String getUrl() {
        return url;
    }
}
