package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Description: 日志条目表，表名为log
 *
 */
@Entity(tableName = "log")
class LogEntry {
    /**
     * Room assigns the id on insert when it is 0; leave it 0 for new rows.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0

    var type: String = ""

    var priority: Int = 0

    var error: Boolean = false

    var time = 0L

    var read: Boolean = false
}
