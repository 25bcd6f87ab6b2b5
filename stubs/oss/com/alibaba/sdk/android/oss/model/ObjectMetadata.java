// Stand-in for the Aliyun OSS SDK's ObjectMetadata: an object's last-modified time.
package com.alibaba.sdk.android.oss.model;

import java.util.Date;

public class ObjectMetadata {
    private final Date lastModified;

    public ObjectMetadata(Date lastModified) {
        this.lastModified = lastModified;
    }

    public Date getLastModified() {
        return lastModified;
    }
}
