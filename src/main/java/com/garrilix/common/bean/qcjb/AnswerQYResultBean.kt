package com.garrilix.common.bean.qcjb

/**
 * chuangguan/getcgresult; the body is read as Result.
 */
class AnswerQYResultBean {
    /**
     * bm_cg_status 2 passed, 5 failed; bm_surplus_count is the chances left, cg_num the levels
     * passed and cg_msg the text shown under them.
     */
    data class Result(
        var bm_cg_status: Int? = 0,
        var bm_surplus_count: Int? = 0,
        var cg_num: Int? = 0,
        var cg_msg: String? = ""
    )
}
