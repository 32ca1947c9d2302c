package com.garrilix.common.bean

/**
 * Redrain/result: the gold of one rain added to the rain money. result_gold is the gold taken this
 * time and goldYuan the same in yuan; u_gold the rain money now and allMoney the target, both
 * yuan; chaYuan and chaGold what is still missing, in yuan and in gold. is_type 2 when the gold
 * came to whole 0.01 yuan (gold_yu_shu the gold left over), is_last 1 when it was the last rain
 * of the day. Amounts are text.
 *
 * tixian is set on the client, through set_tixian, to the isTixian the update was sent with.
 */
data class RedUpdateInfoBean(
    var result_gold: String? = "0",
    var goldYuan: String? = "0.00",
    var u_gold: String? = "0.00",
    var allMoney: String? = "100",
    var chaYuan: String? = "0.00",
    var chaGold: String? = "0",
    var is_type: Int? = 0,
    var gold_yu_shu: Int? = 0,
    var is_last: Int? = 0,
    var tixian: Int? = 0
) {
    /**
     * This takes a plain Int, so a value passed here is never null, although tixian itself is
     * nullable through its own setter. It only stores the value.
     */
    fun set_tixian(isTixian: Int) {
        tixian = isTixian
    }
}
