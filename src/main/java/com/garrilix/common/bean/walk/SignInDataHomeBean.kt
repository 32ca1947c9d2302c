package com.garrilix.common.bean.walk

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/** The home's 7-day sign-in card as the sign-in dialog reads it (the header's "signed" task). */
class SignInDataHomeBean {
    /**
     * The empty list is only the Kotlin default; Gson sets fields by reflection, so a JSON null
     * can still leave it null despite the non-null type.
     */
    var daily_gold: List<DailyGold> = emptyList()
    var bind_ali: Boolean = false
    var today_finish: Boolean = false

    /**
     * One day. today (the day number of the current day) and the item type (1 for the last day's
     * wide cell) are set by the dialog, not the server.
     */
    class DailyGold : MultiItemEntity {
        var day: Int = 0
        var is_signed: Int = 0 // 1代表已签到 0代表未签到
        var money: String = "0"
        var jlsp_num: Int = 0 // 0-不展示 1-继续观看这条视频
        var type: String? = ""
        var jiaobiao: String? = null

        @SerializedName("is_today")
        private var isToday: Boolean = false

        @Transient
        private var todayDay: Int = 0

        @Transient
        private var layoutType: Int = 0

        val today: Int
            get() = todayDay

        override val itemType: Int
            get() = layoutType

        fun is_today(): Boolean = isToday

        fun setToday(day: Int) {
            todayDay = day
        }

        fun setItemType(type: Int) {
            layoutType = type
        }
    }
}
