package com.garrilix.common.bean.walk

/** The hundred-yuan activity (Activity/baiyuan) with its rolling winners. */
class BaiYuanListBean {
    /** How many users took the activity's red packet. */
    var totalNum: Int? = null
    /**
     * Null when absent, so check it before showing the rolling winners.
     */
    var rollData: List<RollData>? = null

    /** One winner: avatar URL and the line shown. */
    class RollData {
        var touxiang: String? = null
        var text: String? = null
    }
}
