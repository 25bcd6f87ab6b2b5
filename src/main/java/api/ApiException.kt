package api

/** A reply whose body code is not 200: the server's code and message. */
class ApiException(val errorCode: Int, val errorMessage: String) : Exception(errorMessage)
