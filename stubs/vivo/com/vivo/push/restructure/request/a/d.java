// Stand-in for the vivo push SDK's creator of request item c (reads it back from a stream).
package com.vivo.push.restructure.request.a;

import com.vivo.push.restructure.request.a.a.b_2;

public final class d implements b_2.a_2<c> {
    @Override
    public c a(com.vivo.push.restructure.request.a.a.a_2 pushStream) {
        return new c(pushStream);
    }
}
