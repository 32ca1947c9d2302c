package com.garrilix.walk.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** The user's gold as text and as money: 10000 gold make 1 yuan. */
object GoldUtils {
    private const val GOLD_PER_YUAN = 10000

    /** The gold in a text such as "120"; 0 for an empty or non-numeric text. */
    @JvmStatic
    fun parseGold(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0

    /** The money that [gold] is worth, in yuan with two decimals, e.g. 12345 gives "1.23". */
    @JvmStatic
    fun formatGold(gold: Int): String =
        BigDecimal(gold).divide(BigDecimal(GOLD_PER_YUAN), 2, RoundingMode.DOWN).toPlainString()
}
