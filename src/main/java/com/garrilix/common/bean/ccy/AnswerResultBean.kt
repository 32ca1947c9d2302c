package com.garrilix.common.bean.ccy

import com.google.gson.annotations.SerializedName

/**
 * chuangguan/submitAnswer: the outcome of a solved puzzle. isRight whether it counted; isFinishCg
 * whether the challenge is over (time up or all levels passed). The progress bars and flags are
 * those of QuestionIdiomBean after the answer; withdraw_rule_msg (HTML) tells what the next
 * withdrawal needs; user_live is the energy now.
 */
data class AnswerResultBean(
    @SerializedName("is_right")
    var isRight: Boolean = false,
    var isFinishCg: Boolean = false,
    var level_rate_start: Int = 0,
    var level_rate_end: Int = 0,
    var withdraw_rate_start: Int = 0,
    var withdraw_rate_end: Int = 0,
    var withdraw_rule_msg: String? = "",
    var dai_title: String? = "",
    @SerializedName("is_first_get_question_red")
    @get:JvmName("isIs_first_get_question_red")
    var is_first_get_question_red: Boolean = false,
    @get:JvmName("isQuestion_red_record")
    var question_red_record: Boolean = false,
    var user_live: LiveBean? = null
)
