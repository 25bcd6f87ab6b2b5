/*
 * Lists the three cache choices, with HASH_MAP as the default.
 */
package app.cache

/**
 * 缓存类型枚举
 */
enum class CacheType {
    SPARSE_ARRAY,
    HASH_MAP,
    NO_CACHE;
    
    companion object {
        val DEFAULT = HASH_MAP
    }
}
