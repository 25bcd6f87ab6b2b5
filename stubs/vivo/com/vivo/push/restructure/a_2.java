// Stand-in for the vivo push SDK's holder of the app context (a() the instance, b() the context).
package com.vivo.push.restructure;

import android.content.Context;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Context context;

    public static a_2 a() {
        return INSTANCE;
    }

    public Context b() {
        return context;
    }
}
