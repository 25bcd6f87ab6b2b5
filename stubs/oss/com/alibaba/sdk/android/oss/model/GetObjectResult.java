// Stand-in for the Aliyun OSS SDK's GetObjectResult: the object's content as a stream.
package com.alibaba.sdk.android.oss.model;

import java.io.InputStream;

public class GetObjectResult {
    private final InputStream objectContent;
    private final ObjectMetadata metadata;

    public GetObjectResult(InputStream objectContent, ObjectMetadata metadata) {
        this.objectContent = objectContent;
        this.metadata = metadata;
    }

    public InputStream getObjectContent() {
        return objectContent;
    }

    public long getContentLength() {
        return metadata.getContentLength();
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }
}
