// Stand-in for the Aliyun OSS SDK's OSSObjectSummary: one listed object.
package com.alibaba.sdk.android.oss.model;

import java.util.Date;

public class OSSObjectSummary {
    private final String bucketName;
    private final String key;
    private final long size;
    private final Date lastModified;

    public OSSObjectSummary(String bucketName, String key, long size, Date lastModified) {
        this.bucketName = bucketName;
        this.key = key;
        this.size = size;
        this.lastModified = lastModified;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public long getSize() {
        return size;
    }

    public Date getLastModified() {
        return lastModified;
    }
}
