package com.garrilix.common.bean.walk

/** The network flow's reward: the gold it gave. */
class FlowRewardBean {
    /**
     * Not nullable, so a missing gold reads as 0.
     */
    var gold: Int = 0
}
