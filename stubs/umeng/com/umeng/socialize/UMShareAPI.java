// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI): WeChat and QQ are not installed unless a test sets an identity.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMShareAPI {
    /** The action code of a profile request, passed to {@link UMAuthListener#onComplete}. */
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** Installed apps (SHARE_MEDIA.WEIXIN for WeChat, SHARE_MEDIA.QQ for QQ) and the signed-in user of each. */
    private static final Map<SHARE_MEDIA, Map<String, String>> identities = Collections.synchronizedMap(new HashMap<>());
    private static final List<String> shares = Collections.synchronizedList(new ArrayList<>());

    /**
     * For tests: marks the app behind {@code platform} (WeChat or QQ) as installed, signed in as
     * {@code openid}; its profile answers openid/uid, name and iconurl.
     */
    public static void setInstalledIdentity(SHARE_MEDIA platform, String openid, String name, String iconUrl) {
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", openid);
        profile.put("uid", openid);
        profile.put("name", name);
        profile.put("iconurl", iconUrl);
        identities.put(platform.getApp(), profile);
    }

    /** For tests: WeChat and QQ are no longer installed, and the share record is emptied. */
    public static void reset() {
        identities.clear();
        shares.clear();
    }

    /** For tests: what was shared, one line each: "PLATFORM text|url|image". */
    public static List<String> sharedItems() {
        synchronized (shares) {
            return new ArrayList<>(shares);
        }
    }

    static void recordShare(String line) {
        shares.add(line);
    }

    static Map<String, String> identityOf(SHARE_MEDIA platform) {
        return platform == null ? null : identities.get(platform.getApp());
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // This checks the identities a test set, not the installed packages as Umeng does.
        return identityOf(platform) != null;
    }

    /** Answers the signed-in user of an installed app; an app that is not installed reports an error. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        // No app is asked to authorize; the answer is the profile a test set.
        final Map<String, String> profile = identityOf(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            listener.onStart(platform);
            if (profile == null) {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有安装应用"));
            } else {
                listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(profile));
            }
        });
    }

    /**
     * This is empty here. Umeng's forwards the platform app's result to its handlers.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
