package com.garrilix.common.bean.jbxcr

/**
 * Every field is nullable yet defaults to zero, so readers must handle both null and an unset
 * zero.
 */
data class ToolMeasureResultBean(
    var height: Int? = 0, //设备离底部距离
    var topAngle: Float? = 0f,//上角
    var bottomAngle: Float? = 0f,//下角
    var targetHeight: Float? = 0f,//目标高度
    var targetDistance: Float? = 0f//目标水平距离
)
