package com.garrilix.common.bean

/**
 * 常用工具，来源：hs139_sign_in_info
 */
data class ToolDwNotifyBean(
    var dwNotifyTime: String = "",//dw_notice_time
    var dwNotifySwitch: Int = 0,//dw_notice_switch
)
