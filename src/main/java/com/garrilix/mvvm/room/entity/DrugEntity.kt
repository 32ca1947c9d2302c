/*
 * Room row in table drug holding a time, a count, a name and a dosage.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "drug")
class DrugEntity  {
    var time: Long = 0
    /**
     * An id of 0 lets Room assign the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var count = 0
    var name = ""
    var dosage = ""
}
