// Stand-in for the Aliyun OSS SDK's ObjectMetadata: an object's size and last-modified time.
package com.alibaba.sdk.android.oss.model;

import java.util.Date;

public class ObjectMetadata {
    private final long contentLength;
    private final Date lastModified;

    public ObjectMetadata(long contentLength, Date lastModified) {
        this.contentLength = contentLength;
        this.lastModified = lastModified;
    }

    public long getContentLength() {
        return contentLength;
    }

    public Date getLastModified() {
        return lastModified;
    }
}
