package com.garrilix.common.bean.ccy

import com.garrilix.common.bean.UserProfileBean
import com.google.gson.annotations.SerializedName

/**
 * chuangguan/question: the player's current puzzle (questions) with the challenge (cgInfo), the
 * energy (live) and the progress bars. level_rate_start of level_rate_end are the puzzles solved
 * toward the next lucky packet; withdraw_rate_start of withdraw_rate_end the levels toward the next
 * withdrawal of withdraw_rule_money yuan (withdraw_rule_num levels). withdrawal_limit is the
 * highest withdrawal, yuan; remove_red_num the packets still to open (-1 none). dai_title is the
 * page title; close_quan_pin_num and close_cha_ping_num how many full-screen and interstitial ads
 * may be closed. is_first_get_question_red whether the first packet is still to take and
 * question_red_record whether the packet of this level was taken.
 */
data class QuestionIdiomBean(
    var questions: QuestionsBean? = null,
    var cgInfo: IdiomCGInfoBean? = null,
    var live: LiveBean? = null,
    var level_rate_start: Int = 0,
    var level_rate_end: Int = 0,
    var withdraw_rate_start: Int = 0,
    var withdraw_rate_end: Int = 0,
    var withdraw_rule_num: Int = 0,
    var withdraw_rule_money: String? = "0",
    var withdrawal_limit: String? = "0",
    var remove_red_num: Int = -1,
    var user_flow_Nums: Int = 0,
    var ti_li_url: String? = "",
    var user_profile: UserProfileBean? = null,
    var dai_title: String? = "",
    var close_quan_pin_num: Int = -1,
    var close_cha_ping_num: Int = -1,
    @SerializedName("is_first_get_question_red")
    @get:JvmName("isIs_first_get_question_red")
    var is_first_get_question_red: Boolean = false,
    @get:JvmName("isQuestion_red_record")
    var question_red_record: Boolean = false
)
