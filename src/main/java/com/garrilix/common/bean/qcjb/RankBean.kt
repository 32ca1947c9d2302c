package com.garrilix.common.bean.qcjb

/**
 * Ranking/getRank; the body is read as Result with both rankings and the caller's place in each.
 */
class RankBean {
    /**
     * The own-rank entries default to null and the lists to empty, but each may still arrive null.
     */
    data class Result(
        var level_list: List<RankItemBean>? = emptyList(),
        var gold_list: List<RankItemBean>? = emptyList(),
        var level_user_rank: RankItemBean? = null,
        var user_gold_rank: RankItemBean? = null
    ) {
        /**
         * guan is the levels-passed text; gold is yuan as text.
         */
        data class RankItemBean(
            var uname: String? = "",
            var pic: String? = "",
            var guan: String? = "",
            var gold: String? = ""
        )
    }
}
