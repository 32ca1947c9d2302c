package com.garrilix.common.bean.ccy

/**
 * chuangguan/passRed: the lucky packet of a level. red is the yuan in it, balance the balance after
 * it and difference the yuan still missing for a withdrawal (text); gold is the same packet in
 * gold, red_msg the line about the next withdrawal.
 */
data class RedPackageBean(
    var red: String? = "0.00",
    var gold: Int = 0,
    var balance: String? = "0.00",
    var difference: String? = "0.00",
    var red_msg: String? = ""
)
