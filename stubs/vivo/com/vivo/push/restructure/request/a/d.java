// Stand-in for the vivo push SDK's creator of request item c.
package com.vivo.push.restructure.request.a;

import com.vivo.push.restructure.request.a.a.b_2;

public final class d implements b_2.a_2<c> {
}
