package com.garrilix.common.bean.qcjb

/**
 * Withdraw/mrrwtxInfo, the daily withdraw tasks; the body is read as Result. Java callers use
 * getZqrwtx, getCgrwtx, getFinish_num, getNeed_num and is_tx.
 */
class DailyTaskResultBean {
    /**
     * zqrwtx is the home's task, cgrwtx the quiz's.
     */
    data class Result(
        var zqrwtx: Task? = null,
        var cgrwtx: Task? = null
    ) {
        /**
         * Done when finish_num reaches need_num; is_tx says the reward has been withdrawn.
         */
        data class Task(
            var finish_num: Int = 0,
            var need_num: Int = 0,
            var is_tx: Boolean = false
        )
    }
}
