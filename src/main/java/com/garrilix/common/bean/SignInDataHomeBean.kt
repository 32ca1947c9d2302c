/*
 * Holds the sign-in page data, with one nested entry per day; the code only stores values and does
 * no checking or computing.
 */
package com.garrilix.common.bean

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class SignInDataHomeBean(
    var daily_gold: List<DailyGold>? = emptyList(), // type=3（刷视频） type=2（极速看视频）,签到页要的数据
    var signed_finish: Boolean? = false, //  1 - 7天全部提现完成
    var bind_zfb: Boolean? = false,
    var title: String? = "",
    var total_money: String? = "",
    var desc: String? = "",
) {
    /**
     * bind_zfb and txType have no defaults, so each DailyGold must be built with both given; money
     * amounts are kept as strings.
     */
    data class DailyGold(
        var is_signed: Int = 0, // 1代表已签到 0代表未签到
        var status: String? = "", // unsigned-未签到 signed_unwithdraw-已签到未提现 signed_withdraw-已签到已提现
        var is_today: Boolean = false, // 是否是当天
        var day: Int? = 0,
        var money: String = "0",
        var max_money: String = "0", //最大提现金额
        var jlsp_num: Int? = 0, // 0-不展示 1-继续观看这条视频
        var type: String? = "",
        var is_verify_phone: Boolean? = false, // 当天提现金额是否验证电话
        var is_verify_captcha: Boolean? = false, // 是否验证答题
        var verify_mode: String? = "", // 验证方式 trial-答题 question-问答
        var captcha_id: String? = "", // 只做验证用，不展示
        var today_is_qdtx: Boolean? = false,
        var withdraw_id: Int? = 0,
        var bind_zfb: Boolean,
        var txType: Int
    )
}
