// Stand-in for the Alibaba number-auth SDK (com.mobile.auth.gatewayauth.PnsReporter): its log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private volatile boolean loggerEnable;

    /**
     * Only stores the flag; nothing reads it in this stub, so no SDK logs appear.
     */
    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
