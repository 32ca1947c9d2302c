/*
 * Holds user profile data with two nested item lists; every field is nullable but has a non-null
 * default, so the no-argument constructor yields empty lists and strings.
 */
package com.garrilix.common.bean.ltjb

data class ToolNewUserBean(
    var header_list: List<HeaderList>? = emptyList(),
    var aboutList: List<AboutList>? = emptyList(),
    var is_vivo: Boolean? = false,
    var user_img: String? = "",
    var user_name: String? = "",
    var uid: Int? = 0,
    var zx_url: String? = "",
    var bind_wx: Boolean? = false
) {
    /**
     * Header entry, defaulting to zero ids and empty strings.
     */
    data class HeaderList(
        var id: Int? = 0,
        var text: String? = "",
        var img: String? = "",
        var jlpc_id:Int? = 0
    )

    /**
     * Entry that adds a url and update flag.
     */
    data class AboutList(
        var id: Int? = 0,
        var text: String? = "",
        var img: String? = "",
        var url:String? = "",
        var hasUpdate:Boolean? = false,
    )
}
