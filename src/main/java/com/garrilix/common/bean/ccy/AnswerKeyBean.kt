package com.garrilix.common.bean.ccy

/**
 * One key of the idiom puzzle's key pad: the character (answer_str); hide once it is put in a blank,
 * id the blank's cell it went to (-1 while on the pad); isComplete once its idiom is solved.
 */
class AnswerKeyBean(
    var answer_str: String? = null
) {
    /**
     * -1 means the key is on the pad, so reset id to -1 whenever the key leaves a blank.
     */
    var id: Int = -1

    @get:JvmName("isHide")
    var hide: Boolean = false

    var isComplete: Boolean = false

    /** The question screen's pad: whether the key takes a tap, whether it was put in by the fast pass, whether the guide points at it. */
    var keyEnable: Boolean = true

    var autoClick: Boolean = false

    var showGuide: Boolean = false
}
