package com.garrilix.common.bean.tx

/** A group of the wallet's withdraw rules (normal or by level): its title, desc and rules. */
class UserWalletItemBean {
    var title: String? = ""
    var desc: String? = ""
    /**
     * Starts null, unlike title and desc, which start empty.
     */
    var rule_list: List<UserWalletRuleListBean>? = null
}
