package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "water")
class WaterEntity {
    /**
     * Left at 0, insert generates the id; a nonzero id replaces or conflicts with an existing row.
     */
    @PrimaryKey(autoGenerate = true)
     var id = 0
     var time : Long=0  //  时间戳
     var amount: Int = 0                //  饮水量
     var createTime : Long=0  //  时间戳：创建时间
     var type = ""                   //  类型 ： 白开水 豆浆
     var unit = ""                   //  单位 ： ml  ... 毫克   斤 ...
     var note = ""                   //  备注
     var extra = ""                 //  扩展字段
    // 更新时间
     var updateTime: Long  = -1


}
