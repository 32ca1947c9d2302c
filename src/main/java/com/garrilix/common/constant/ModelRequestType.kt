/*
 * Declares the kinds of model request as enum constants with no fields or behaviour of their own.
 * What each kind triggers is decided wherever the constants are matched.
 */
package com.garrilix.common.constant

enum class ModelRequestType {
    NEW_HEADER_TASK_MODEL_DATA,

    /**
     * 走路赚钱
     */
    NEW_HOME_STEP_MODEL_DATA,
    /**
     * 走路赚钱
     */
    NEW_HOME_STEP_MODEL_TIME,

    /**
     * 是否可以兑换网费
     */
    NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW,
    /**
     * 兑换网费金币
     */
    NEW_NET_FLOW_MODEL_EXCHANGE_GOLD,
    /**
     * 签到
     */
    NEW_NET_FLOW_MODEL_SIGN,
    NEW_NET_FLOW_MODEL_FLOW_REWARD,

    NEW_RANDOM_TX_MODEL,

    NEW_WITHDRAW_MONEY_MODEL,

    NEW_YI_DUN_VERIFY_MODEL,
    NEW_YI_DUN_VERIFY_ERROR_MODEL,
    /**
     * 用户信息
     */
    NEW_USER_AUTH_MODEL,
    NEW_TI_XIAN_MODEL,

    NEW_MONEY_TI_XIAN_MODEL,

    /**
     * 签到提醒
     */
    SIGN_REMIND_SUBSIDY_MODEL,
    BAI_YUAN_HUO_DONG_MODEL,
    /**
     * Ordinals follow declaration order, so adding constants after this one keeps every existing
     * ordinal, while inserting earlier shifts the later ones.
     */
    VERIFY_PHONE_MODEL
}
