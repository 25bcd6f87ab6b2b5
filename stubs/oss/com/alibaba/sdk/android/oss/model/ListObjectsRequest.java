// Stand-in for the Aliyun OSS SDK's ListObjectsRequest: a page of keys under a prefix, after a marker.
package com.alibaba.sdk.android.oss.model;

public class ListObjectsRequest {
    private final String bucketName;
    private final String prefix;
    private final String marker;
    private final Integer maxKeys;

    /**
     * The delimiter argument is dropped, unlike the SDK's request, which keeps it and groups keys
     * by it.
     */
    public ListObjectsRequest(String bucketName, String prefix, String marker, String delimiter, Integer maxKeys) {
        this.bucketName = bucketName;
        this.prefix = prefix;
        this.marker = marker;
        this.maxKeys = maxKeys;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getMarker() {
        return marker;
    }

    public Integer getMaxKeys() {
        return maxKeys;
    }
}
