// Stand-in for the Aliyun OSS SDK's OSSObjectSummary: one listed object.
package com.alibaba.sdk.android.oss.model;

import java.util.Date;

public class OSSObjectSummary {
    private final String key;
    private final Date lastModified;

    public OSSObjectSummary(String key, Date lastModified) {
        this.key = key;
        this.lastModified = lastModified;
    }

    public String getKey() {
        return key;
    }

    public Date getLastModified() {
        return lastModified;
    }
}
