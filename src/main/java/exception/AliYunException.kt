package exception

/** An Aliyun OSS request that failed. */
class AliYunException(message: String) : Exception(message)
