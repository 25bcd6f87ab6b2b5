// Stand-in for the vivo push SDK's streamable request item and its creator.
package com.vivo.push.restructure.request.a.a;

public interface b_2 {
    void a(com.vivo.push.restructure.request.a.a.a_2 pushStream);

    interface a_2<T> {
    }
}
