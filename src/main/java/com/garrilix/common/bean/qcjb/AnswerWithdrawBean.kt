package com.garrilix.common.bean.qcjb

/**
 * Withdraw/cgtxymJxjb, the quiz's withdraw levels; the body is read as Result.
 */
class AnswerWithdrawBean {
    /**
     * rule_list may still be null, and each Rule_list Int is nullable too, so compare values
     * rather than unbox them.
     */
    data class Result(
        var rule_list: List<Rule_list>? = emptyList()
    ) {
        /**
         * withdraw_status: 1 level not reached, 2 can withdraw, 3 withdrawn, 5 transferring. The
         * data binding reads max_tx_money (yuan as text) and describe through their getters.
         */
        data class Rule_list(
            var level: Int? = 0,
            var user_level: Int? = 0,
            var withdraw_status: Int? = 0,
            var max_tx_money: String? = "",
            var describe: String? = ""
        )
    }
}
