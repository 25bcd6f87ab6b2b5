// Stand-in for the vivo push SDK's request stream: values written in order, read back in the same order.
package com.vivo.push.restructure.request.a.a;

import org.json.JSONArray;
import org.json.JSONException;

public final class a_2 {
    private final JSONArray values;
    private int next;

    public a_2(JSONArray values) {
        this.values = values;
    }

    public int a() throws JSONException {
        return values.getInt(next++);
    }

    public long b() throws JSONException {
        return values.getLong(next++);
    }

    public String c() throws JSONException {
        return values.getString(next++);
    }

    public void a(String value) {
        values.put(value);
    }

    public void a(int value) {
        values.put(value);
    }

    public void a(long value) {
        values.put(value);
    }
}
