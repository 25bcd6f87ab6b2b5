// Stand-in for the face/OCR SDK's resource lookup by name and colour parsing.
package faceutil;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import facesdk.DTFaceSdk;

public final class ToygerInitializer {
    private static final String[] TYPES = {"color", "drawable", "mipmap", "string", "id"};

    private ToygerInitializer() {
    }

    private static int find(String name, String... types) {
        Context context = DTFaceSdk.getInstance().getContext();
        if (context == null || TextUtils.isEmpty(name)) {
            return -1;
        }
        for (String type : types) {
            int id = context.getResources().getIdentifier(name, type, context.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return -1;
    }

    /** The id of the named resource (colour, drawable, mipmap, string or id), or -1. */
    public static int getResourceId(String name) {
        return find(name, TYPES);
    }

    /** The id of the named colour, or -1. */
    public static int getColorId(String name) {
        return find(name, "color");
    }

    public static int getColorRes(String name) {
        return getColorId(name);
    }

    /** The colour in text ("#RRGGBB"), else the default colour resource, else 0. */
    public static int parseColor(Context context, String color, int defaultColorRes) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // falls back to the default
            }
        }
        if (context == null || defaultColorRes <= 0) {
            return 0;
        }
        return context.getColor(defaultColorRes);
    }
}
