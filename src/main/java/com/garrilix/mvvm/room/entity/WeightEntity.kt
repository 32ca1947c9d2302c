/*
 * Room row in table weight: a type label, a time and an integer weight.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "weight")
class WeightEntity {

    var type = ""
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var time :Long= 0
    var weight:Int= 0
}
