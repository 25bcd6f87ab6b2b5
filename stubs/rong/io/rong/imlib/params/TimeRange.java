// Stand-in for RongCloud IM SDK io.rong.imlib.params.TimeRange: a start/end time window.
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeRange implements Parcelable {
    private long startTime;
    private long endTime;

    protected TimeRange(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
        @Override
        public TimeRange createFromParcel(Parcel in) { return new TimeRange(in); }

        @Override
        public TimeRange[] newArray(int size) { return new TimeRange[size]; }
    };
}
