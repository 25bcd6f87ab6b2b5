// Stand-in for RongCloud IM kit io.rong.imkit.userinfo.RongUserInfoManager: user info for names and portraits, from a cache
// filled by the app (refreshUserInfoCache) and by arriving messages' user info.
package io.rong.imkit.userinfo;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    public synchronized UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        return cache.get(userId);
    }

    public synchronized void refreshUserInfoCache(UserInfo info) {
        if (info != null && info.getUserId() != null) cache.put(info.getUserId(), info);
    }
}
