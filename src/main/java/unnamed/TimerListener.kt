package unnamed

/** A countdown's new value, tagged with the request type it came with. */
interface TimerListener<T> {
    /**
     * requestType lets one listener tell several countdowns apart.
     */
    fun onTimerUpdate(value: T, requestType: Int)
}
