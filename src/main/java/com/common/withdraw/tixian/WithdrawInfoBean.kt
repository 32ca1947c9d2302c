package com.common.withdraw.tixian

/**
 * 提现信息
 */
data class WithdrawInfoBean(
    var withdraw_id: String = "",
    var captcha_id: String = "",
    var flag: String = "",/**是否校验短信验证码 */
    var is_verify_captcha: Boolean = false,/* *是否校验短信 */
    var is_verify_phone: Boolean = false,/* *是否已绑定支付宝 */
    var bind_zfb: Boolean = false,/* 是否已绑定微信  */
    var bind_wx: Boolean = false,/** 提现现金 */
    var money: Float = 0f,/** 账户余额  */
    var user_money: Float = 0f,
    var type: String = "",
    var verify_mode: String = "",/** 概率广播，增加视频显示概率，比如1/3 */
    var winning_probability_ad: String = "",/** 邀新拉新的时候的邀请次数 */
    var x_time: Int = 0,/**提现类型，1.红包 2. atm提现 */
    var txType: Int = 0,/** 提现说明 */
    var tips: String = "",/** atm单独提现广告观看后增加弹框文案 */
    var answerTips: String = "",/** 大额提现 是否校验拉广告  */
    var isNeedWithdrawVideo: Boolean = false,/** 是否已经结束了 */
    var is_last_tx: Boolean = false,/*****  BIGTX大额 支付金額 大於此金額走大額審核流程*/
    var prepay: Int = 1, /***  是否是大额订单 启动看视频走po提现*/
    var isBig: Boolean = false, /**大额提现标题描述 */
    var bigVerifyContent: String = "",
    var waiter_url: String = "", //客服地址
    var big_success_desc: String = "", //支付成功
    var big_success_btn: String = "",
)
