package com.garrilix.common.utils

import java.math.BigDecimal

/** Money as the pages show it: the yuan amount (a number or its text) without trailing zeros. */
object MoneyFormatter {

    @JvmStatic
    fun format(value: Any?): String {
        val number = try {
            // Null, blank or non-numeric input such as "abc" gives "0".
            BigDecimal(value?.toString()?.trim().orEmpty())
        } catch (e: NumberFormatException) {
            return "0"
        }
        // Example: 12.50 gives "12.5" and 100.00 gives "100"; toPlainString avoids "1E+2".
        val plain = number.stripTrailingZeros().toPlainString()
        return if (plain == "-0") "0" else plain
    }

    /** The yuan still to earn before a withdrawal. */
    @JvmStatic
    fun formatLimit(value: Any?): String = format(value)

    /** A packet's yuan. */
    @JvmStatic
    fun formatRed(value: Any?): String = format(value)
}
