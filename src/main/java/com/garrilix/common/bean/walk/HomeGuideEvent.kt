package com.garrilix.common.bean.walk

/**
 * A step of the home guides started or ended. type is the guide's index in
 * GuideMainUtils.guideTypes; hasDialog asks the home to open its follow-up dialog (dialogType).
 */
class HomeGuideEvent(
    val type: Int,
    val status: Status,
    val hasDialog: Boolean = false,
    val dialogType: String = ""
) {
    /**
     * Both defaults leave the follow-up dialog off: false and an empty type.
     */
    enum class Status {
        START,
        END
    }
}
