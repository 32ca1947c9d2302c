/*
 * Room row in table bmi: a timestamp, a float BMI value and a note.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bmi")
class BmiEntity {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var timestamp: Long = 0
    var bmi = 0f
    var note = ""
}
