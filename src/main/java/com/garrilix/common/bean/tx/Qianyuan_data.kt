package com.garrilix.common.bean.tx

/** The thousand-yuan target of the level withdraws: its line (describe), the level it needs and the player's. */
class Qianyuan_data {
    var describe: String? = ""
    /**
     * Plain Ints start at 0, so an unset level reads as 0, never null.
     */
    var level: Int = 0
    var user_level: Int = 0
}
