package com.garrilix.common.bean.qcjb

/**
 * chuangguan/answerBack: what to show a player leaving the quiz. outres.is_show 1 shows the
 * dialog; p picks its offer: 0 and 1 keep playing, 2 free energy, 3 a video, 4 sign-in, 5 a
 * reminder with a countdown ("mm:ss" in title_msg). tip_obj.date is the reminder's key, sent back
 * when the player asks to be notified.
 */
data class AnswerBackBean(
    var outres: Outres = Outres()
) {
    /**
     * is_show and p default to 0, so an answer that lacks them shows no dialog.
     */
    data class Outres(
        var is_show: Int = 0,
        var p: Int = 0,
        var tip_obj: TipObj = TipObj()
    )

    data class TipObj(
        var title_msg: String? = "",
        var title_msg_sub: String? = "",
        var date: String = ""
    )
}
