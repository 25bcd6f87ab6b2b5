/*
 * Gathers one user's online state: an overall isOnline flag plus a list of per-platform
 * PlatformOnlineStatus entries. The public constructor fills the list so every Platform except
 * Platform_Other has at least one entry. For each platform missing from the given details, it adds
 * an offline entry with updateTime 0. The Parcel constructor takes the list exactly as written,
 * without filling. All fields are final and have no setters.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SubscribeUserOnlineStatus implements Parcelable {
    private final String userId;
    private final List<PlatformOnlineStatus> details;
    private final boolean isOnline;

    public SubscribeUserOnlineStatus(String userId, List<PlatformOnlineStatus> details, boolean isOnline) {
        this.userId = userId;
        this.isOnline = isOnline;
        // Builds a new list rather than keeping the caller's, so later changes to that list do not
        // reach this object, though the entries themselves are shared. A null details is treated
        // as empty.
        List<PlatformOnlineStatus> statusList = new ArrayList<>();
        if (details == null) {
            details = new ArrayList<>();
        }
        statusList.addAll(details);
        // 为缺失的平台补一条离线状态
        for (Platform platform : Platform.values()) {
            if (!platform.equals(Platform.Platform_Other)) {
                boolean isExist = false;
                for (PlatformOnlineStatus status : details) {
                    if (platform.equals(status.getPlatform())) {
                        isExist = true;
                        break;
                    }
                }
                // For example, details holding only an online iOS entry yields that entry followed
                // by offline entries for Android, Web, PC, MiniWeb and HarmonyOS, six in total.
                // Duplicates and any Platform_Other entry in details are kept as given.
                if (!isExist) {
                    statusList.add(new PlatformOnlineStatus(false, platform, 0));
                }
            }
        }

        this.details = statusList;
    }

    public SubscribeUserOnlineStatus(Parcel in) {
        userId = in.readString();
        isOnline = in.readByte() != 0;
        details = in.createTypedArrayList(PlatformOnlineStatus.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeTypedList(details);
    }

    public static final Creator<SubscribeUserOnlineStatus> CREATOR = new Creator<SubscribeUserOnlineStatus>() {
        @Override
        public SubscribeUserOnlineStatus createFromParcel(Parcel in) {
            return new SubscribeUserOnlineStatus(in);
        }

        @Override
        public SubscribeUserOnlineStatus[] newArray(int size) {
            return new SubscribeUserOnlineStatus[size];
        }
    };

    public List<PlatformOnlineStatus> getDetails() {
        return details;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOnline() {
        return isOnline;
    }

    @NonNull
    @Override
    public String toString() {
        return "SubscribeUserOnlineStatus{" +
                "userId='" + userId + '\'' +
                ", details=" + details +
                ", isOnline=" + isOnline +
                '}';
    }
}
