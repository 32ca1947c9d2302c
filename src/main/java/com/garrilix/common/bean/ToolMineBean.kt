/*
 * Plain data holder for user fields plus about_list_tool, a list of MineItem entries.
 */
package com.garrilix.common.bean

data class ToolMineBean(
    var about_list_tool: List<MineItem> = emptyList(),
    var user_id: Int? = 0,
    var user_img: String? = "",
    var name: String? = "",
    var zx_url: String? = ""
){
    /**
     * Each field is nullable but defaults to zero or an empty string.
     */
    data class MineItem(
        var id: Int? = 0,
        var text: String? = "",
        var img: String? = "",
        var url: String? = "",
        var type: String? = "",
        var notice: String? = ""
    )
}
