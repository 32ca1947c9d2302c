package unnamed

/**
 * Last value of this, this+step, ... that does not pass end; e.g. 0 to 10 step 3 gives 10 - 1 = 9,
 * and 10 down to 0 step -3 gives 0 + 1 = 1. An empty range returns end.
 */
fun Long.getProgressionLastElement(end: Long, step: Long): Long = when {
    step > 0 -> if (this >= end) end else end - differenceModulo(end, this, step)
    step < 0 -> if (this <= end) end else end + differenceModulo(this, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

// (a - b) mod c, kept in the range [0, c)
private fun differenceModulo(a: Long, b: Long, c: Long): Long = mod(mod(a, c) - mod(b, c), c)

// Remainder that is never negative for a positive divisor
private fun mod(a: Long, b: Long): Long {
    // % keeps the dividend's sign, so -7 % 3 is -1, corrected to 2.
    val mod = a % b
    return if (mod < 0) mod + b else mod
}

fun Int.getProgressionLastElementInt(end: Int, step: Int): Int = when {
    step > 0 -> if (this >= end) end else end - differenceModulo(end, this, step)
    step < 0 -> if (this <= end) end else end + differenceModulo(this, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

// (a - b) mod c, kept in the range [0, c)
private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

// Remainder that is never negative for a positive divisor
private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod < 0) mod + b else mod
}
