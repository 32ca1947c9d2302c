package com.garrilix.common.bean

/**
 * One cell of the nine-cell lottery board: its picture and prize type ("money" shows the cash
 * badge). select is the client's highlight while the draw runs; Java reads it as isSelect().
 */
data class LotteryData(
    var url: String? = null,
    var type: String? = null,
    @get:JvmName("isSelect")
    var select: Boolean = false
)
