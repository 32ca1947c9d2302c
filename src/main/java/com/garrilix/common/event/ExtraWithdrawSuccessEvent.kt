package com.garrilix.common.event

/** 额外提现成功 */
class ExtraWithdrawSuccessEvent
