/*
 * Room row in table task with a status, a priority, a title, a description and a tag list.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import unnamed.ListConverter

@Entity(tableName = "task")
class TaskEntity() {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var createTime :Long= 0
    var status=0
    var priority=0
    var title = ""    //  标题
    var description = ""   //  任务描述
    /**
     * Room cannot store a list column by itself, so this field depends on ListConverter's
     * conversions.
     */
    @TypeConverters(ListConverter::class)
    var tags :MutableList<Any> = mutableListOf( )// 使用TypeConverters支持自定义类型
}
