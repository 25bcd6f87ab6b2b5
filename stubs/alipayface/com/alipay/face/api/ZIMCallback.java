// Stand-in for the Alipay face SDK (com.alipay.face.api.ZIMCallback): receives the verify result.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
