package com.garrilix.common.bean

/** Index/rtaTarget: whether the user is a target of the target (RTA) withdrawal. */
data class RtaIsTargetBean(var is_target: Boolean = false)
