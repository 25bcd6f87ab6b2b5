package exception

/** A value, view type or resource of a kind the code does not handle. */
class UnsupportedTypeException(message: String) : RuntimeException(message)
