/*
 * Holds four values (a package name obtained through com.vivo.push.restructure.a_2, a type, a long
 * and a flag) and writes them to, or reads them back from, a push stream. The write method and the
 * stream constructor must keep the same sequence: string b, int c, long d, int e.
 */
package com.vivo.push.restructure.request.a;

import org.json.JSONException;

public final class c implements com.vivo.push.restructure.request.a.a.b_2 {
    public static final com.vivo.push.restructure.request.a.a.b_2.a_2<c> a = new d();
    private int e;
    private String b;
    private long d;
    private int c;

    public c(int type, int flag) {
        this.b = com.vivo.push.restructure.a_2.a().b().getPackageName();
        this.c = type;
        // This constructor always sets d to 356L.
        this.d = 356L;
        this.e = flag;
    }

    public c(com.vivo.push.restructure.request.a.a.a_2 pushStream) {
        // If reading throws JSONException, fields not yet read keep their defaults (null or 0),
        // and the object is still built.
        try {
            this.b = pushStream.c();
            this.c = pushStream.a();
            this.d = pushStream.b();
            this.e = pushStream.a();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void a(com.vivo.push.restructure.request.a.a.a_2 pushStream) {
        // Written in the order the stream constructor reads them back; changing one side means
        // changing the other.
        pushStream.a(this.b);
        pushStream.a(this.c);
        pushStream.a(this.d);
        pushStream.a(this.e);
    }
}
