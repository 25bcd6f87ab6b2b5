// Stand-in for the face/OCR SDK's common part of the behaviour log (fastjson bean).
package com.veldavan.face.network.model;

public class BisBehavCommon {
    private String invtp;
    private String tm;
    private String retry;

    public String getInvtp() {
        return invtp;
    }

    public void setInvtp(String invtp) {
        this.invtp = invtp;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }
}
