package com.garrilix.common.bean.walk

/** An app of the home header's download carousel. */
class JumpAppDataBean {
    var pkg_name: String? = null
    var down_link: String? = null
    var yd_app_id: Int = 0
    var logo: String? = null
    var btn_text: String? = null
    var desc: String? = null
    /**
     * One flag per vendor key; each stays false when the server omits it.
     */
    var online_xiaomi: Boolean = false
    var online_huawei: Boolean = false
    var online_oppo: Boolean = false
    var online_vivo: Boolean = false
}
