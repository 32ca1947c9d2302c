package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Description: 模块的主页缓存数据表，表名为home_cache
 *
 */
@Entity(tableName = "home_cache")
class HomeCache() {
    /**
     * id
     */

    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0

    /**
     * 页面数据更新时间
     */
    var timestamp: Long = 0

    /**
     * 数据json字符串
     */
    var data: String = ""

    @Ignore
    constructor(data: String) : this() {
        // Set from the system clock in epoch milliseconds, so the timestamp records when the entry
        // was built, not when it was inserted.
        this.timestamp = System.currentTimeMillis()
        this.data = data
    }

}
