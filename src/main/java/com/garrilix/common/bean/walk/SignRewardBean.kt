package com.garrilix.common.bean.walk

/** Index/sign's answer: the gold the sign-in gave. */
class SignRewardBean {
    /**
     * Stays 0 when the answer carries no gold key.
     */
    var gold: Int = 0
}
