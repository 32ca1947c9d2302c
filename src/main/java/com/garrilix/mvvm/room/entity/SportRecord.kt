package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Description: 运动信息表，表名为sport
 *
 */
@Entity(tableName = "sport")
class SportRecord {
    /**
     * id
     */

    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0

    /**
     * 运动名称
     */
    var name: String ?= ""

    /**
     * 运动时间
     */
    var date = 0L

    /**
     * Like date, this defaults to 0 until it is set.
     */
    var startTime = 0L

    /**
     * 运动步数
     */
    var steps = 0

    /**
     * 图片路径
     */
    var imagePath: String ?= ""

    /**
     * 备注
     */
    var remark: String?= ""
}
