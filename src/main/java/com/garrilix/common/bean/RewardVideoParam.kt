package com.garrilix.common.bean

/** What a reward video is shown for: the reward type, the task's position, id and did. */
class RewardVideoParam {
    var type: Int = 0
    var position: Int = 0
    /**
     * taskId and did are null until set, while type and position default to 0.
     */
    var taskId: String? = null
    var did: String? = null
    var showType: Int = 0
}
