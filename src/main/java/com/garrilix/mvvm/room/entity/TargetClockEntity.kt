/*
 * Room row in table target_clock for one timed entry: an enabled flag, hour and minute, a repeat
 * flag, several times and two text fields.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "target_clock")
class TargetClockEntity {
    var enabled=false
    @PrimaryKey(autoGenerate = true)
    var id =0
    var hour=0
    var minute = 0
    var repeat=false
    var time:Long=0
    var seconds:Int=0
    var createTime :Long=0
    var title:String=""
    var remark= ""
}
