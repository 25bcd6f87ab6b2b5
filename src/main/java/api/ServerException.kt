package api

/** A non-2xx HTTP reply or a failed connection (code -1), or a failed upload (-10000). */
class ServerException(val code: Int, override val message: String) : Exception(message)
