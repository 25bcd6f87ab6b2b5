package exception

/**
 * Ends a flow chain early on purpose; data carries what the catch step needs (a tip string
 * resource, a pay result ...).
 */
class FinishFlowException(message: String, val data: Any? = null) : Exception(message)
