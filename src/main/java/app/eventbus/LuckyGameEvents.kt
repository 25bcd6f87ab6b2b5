package app.eventbus

/**
 * The lucky-wheel plugin's draw: the wheel's rotation and the prize index it lands on.
 */
object LuckyGameEvents : FlowEvent<LuckyGameEvents.Result>() {
    /**
     * A data class, so two draws with the same rotation and prize compare equal.
     */
    data class Result(val rotate: Float, val type: Int)
}
