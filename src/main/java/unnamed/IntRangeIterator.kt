/*
 * Iterates the ints from first to last by step, counting up or down depending on the sign of step.
 */
package unnamed

import java.util.NoSuchElementException

internal class IntRangeIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    /**
     * The iterator starts finished when the range is empty for the step's direction. last must be
     * reachable from first in whole steps, since nextInt stops only on an exact match; e.g. first
     * 1, last 7, step 3 yields 1, 4, 7.
     */
    private var finished = if (step > 0) first > last else first < last
    private var next = if (finished) last else first

    override fun hasNext(): Boolean = !finished

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (finished) throw NoSuchElementException()
            finished = true
        } else {
            next += step
        }
        return value
    }
}
