// Stand-in for the Aliyun OSS SDK's ClientException: a request that failed on this side (I/O).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
