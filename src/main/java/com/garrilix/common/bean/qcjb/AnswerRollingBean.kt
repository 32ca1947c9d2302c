package com.garrilix.common.bean.qcjb

/**
 * chuangguan/broadcast, the rolling news of the quiz home; the body is read as Result.
 */
class AnswerRollingBean {
    /**
     * broadcastList is nullable despite its empty default, so readers must handle null as well as
     * empty.
     */
    data class Result(
        var broadcastList: List<BroadcastList>? = emptyList()
    ) {
        /**
         * One entry; the data binding reads it through getName, getPic, getMsg and getTime_msg.
         */
        data class BroadcastList(
            var name: String? = "",
            var pic: String? = "",
            var msg: String? = "",
            var time_msg: String? = ""
        )
    }
}
