package com.garrilix.common.bean.qcjb

/**
 * Task/getTaskRed; the body is read as Result.
 */
class GameTaskResultBean {
    /**
     * red is the yuan paid, as text.
     */
    data class Result(
        var red: String? = ""
    )
}
