/*
 * Records whether one Platform is online and the updateTime of that state, with no setters after
 * construction. It is parcelled as a byte for the flag, a long for the time and an int for the
 * platform code. Reading follows that same order, which differs from the constructor's argument
 * order. SubscribeUserOnlineStatus keeps a list of these.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformOnlineStatus implements Parcelable {
    private boolean isOnline;
    private Platform platform;
    private long updateTime;

    public PlatformOnlineStatus(boolean isOnline, Platform platform, long updateTime) {
        this.isOnline = isOnline;
        this.platform = platform;
        this.updateTime = updateTime;
    }

    public PlatformOnlineStatus(Parcel in) {
        isOnline = in.readByte() != 0;
        updateTime = in.readLong();
        // The int goes back through Platform.valueOf, so a platform code this build does not know
        // reads as Platform_Other.
        platform = Platform.valueOf(in.readInt());
    }

    public static final Creator<PlatformOnlineStatus> CREATOR = new Creator<PlatformOnlineStatus>() {
        @Override
        public PlatformOnlineStatus createFromParcel(Parcel in) {
            return new PlatformOnlineStatus(in);
        }

        @Override
        public PlatformOnlineStatus[] newArray(int size) {
            return new PlatformOnlineStatus[size];
        }
    };

    public Platform getPlatform() {
        return platform;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isOnline() {
        return isOnline;
    }

    @Override
    public String toString() {
        return "PlatformOnlineStatus{" +
                "isOnline=" + isOnline +
                ", platform=" + platform +
                ", updateTime=" + updateTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isOnline ? 1 : 0));
        dest.writeLong(updateTime);
        // platform must be non-null here, because getValue is called on it.
        dest.writeInt(platform.getValue());
    }
}
