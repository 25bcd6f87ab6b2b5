// Stand-in for the Aliyun OSS SDK's DeleteObjectResult.
package com.alibaba.sdk.android.oss.model;

public class DeleteObjectResult {
}
