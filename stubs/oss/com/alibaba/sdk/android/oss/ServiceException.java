// Stand-in for the Aliyun OSS SDK's ServiceException: the storage answered with an error
// (e.g. 404 NoSuchKey).
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(int statusCode, String message, String errorCode) {
        super(statusCode + " " + errorCode + ": " + message);
    }
}
