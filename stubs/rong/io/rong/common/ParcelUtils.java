// Stand-in for RongCloud IM SDK io.rong.common.ParcelUtils: null-safe Parcel read/write helpers.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelUtils {
    private static final int EXIST = 1;
    private static final int NOT_EXIST = 0;

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == EXIST ? in.readParcelable(cls.getClassLoader()) : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readInt() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readLong() : null;
    }

    public static Float readFloatFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readFloat() : null;
    }

    public static <T> List<T> readListFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != EXIST) return null;
        List<T> list = new ArrayList<>();
        in.readList(list, cls.getClassLoader());
        return list;
    }

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value != null ? EXIST : NOT_EXIST);
        if (value != null) out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value != null ? EXIST : NOT_EXIST);
        if (value != null) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeInt(value != null ? EXIST : NOT_EXIST);
        if (value != null) out.writeLong(value);
    }

    public static void writeToParcel(Parcel out, Float value) {
        out.writeInt(value != null ? EXIST : NOT_EXIST);
        if (value != null) out.writeFloat(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeInt(value != null ? EXIST : NOT_EXIST);
        if (value != null) out.writeParcelable(value, 0);
    }

    public static <T> void writeListToParcel(Parcel out, List<T> list) {
        out.writeInt(list != null ? EXIST : NOT_EXIST);
        if (list != null) out.writeList(list);
    }
}
