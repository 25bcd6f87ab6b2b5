// Stand-in for the Aliyun OSS SDK's PutObjectResult.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
