// Stand-in for a Pangle SDK internal (com.ss.android.socialbase.downloader, minified i.z_2): the downloader's settings lookup.
package com.ss.android.socialbase.downloader.i;

import org.json.JSONObject;

public class z_2 {
    private final JSONObject settings;

    public z_2(JSONObject settings) {
        this.settings = settings == null ? new JSONObject() : settings;
    }

    /** The int setting under {@code key}, or {@code defaultValue} when it is not set. */
    public int z(String key, int defaultValue) {
        return settings.optInt(key, defaultValue);
    }
}
