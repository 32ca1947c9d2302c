package com.garrilix.common.bean

/**
 * Lottery/nine: the nine-cell board (type "1") or a draw (type "2").
 *
 * cjData is the board as the server sends it; dataList is the client's copy that the grid shows
 * and highlights. index is the 1-based cell the draw stopped on; money the yuan won as text (a
 * gold prize when 0); jlspNum how many reward videos the draw asks for; remainNum the draws left.
 * The withdraw fields (withdrawId, type, bindZfb, bindWx, isVerifyCaptcha, isVerifyPhone,
 * captchaId, verifyMode) describe how the won money is paid out. go_type is set on the client to
 * the request's type.
 */
data class NineLotteryBean(
    var cjData: MutableList<LotteryData>? = mutableListOf(),
    var dataList: MutableList<LotteryData>? = mutableListOf(),
    var index: Int? = 0,
    var money: String? = "0",
    var jlspNum: String? = "0",
    var remainNum: Int? = 0,
    var withdrawId: String? = "",
    var type: String? = "",
    var bindZfb: Boolean? = false,
    var bindWx: Boolean? = false,
    var isVerifyCaptcha: Boolean? = false,
    var isVerifyPhone: Boolean? = false,
    var captchaId: String? = "",
    var verifyMode: String? = "",
    var go_type: String? = ""
)
