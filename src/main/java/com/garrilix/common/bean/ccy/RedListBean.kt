package com.garrilix.common.bean.ccy

/** chuangguan/redList: the packets of the idiom result panel's open-red grid. */
data class RedListBean(
    var list: List<AnswerRedBean>? = null
)
