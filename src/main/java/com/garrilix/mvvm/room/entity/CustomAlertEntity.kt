package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Serializable so a whole alert can be passed between screens; Room maps every var to a column.
 */
@Entity(tableName = "customAlert")
data class CustomAlertEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,           // id  唯一标识
    var title:String="",       // 标题
    var alertTime: String="",   // 具体时刻
    var convertSecond: Long = 0,      // 换算后的秒钟数

    var alertSwitch: Int = 0,       // 开关  1:开    0:关
    var repeatDays : String="永不",   // 重复日期

    var repeatDayNumbers : String="",  // 重复日期    0-6    将星期 1，3，5   汇总为  1,3,5
    var eventId:Long = -1            // 对应的系统日历日程id
): Serializable {
    /**
     * Ignored by Room, which uses the primary constructor; this gives callers an empty alert with
     * id 0, so Room generates its key on insert.
     */
    @Ignore
    constructor() : this(0)
}
