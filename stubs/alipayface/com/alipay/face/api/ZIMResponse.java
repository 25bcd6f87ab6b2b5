// Stand-in for the Alipay face SDK (com.alipay.face.api.ZIMResponse): the verify result; code 1000 is a passed liveness check.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public String msg;
}
