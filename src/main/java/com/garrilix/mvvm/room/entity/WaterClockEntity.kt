package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * time is a Long, so it is stored as INTEGER; type, waterMl and timeStr are free text.
 */
@Entity(tableName="water_clock")
class WaterClockEntity {
    @PrimaryKey(autoGenerate = true)
    var id =0
    var time :Long=0
    var type :String=""
    var waterMl=""
    var timeStr = ""
}
