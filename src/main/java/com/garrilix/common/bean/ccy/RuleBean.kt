package com.garrilix.common.bean.ccy

/** A rule or reason shown in a dialog: its title and content (HTML). */
class RuleBean {
    /**
     * Both fields default to empty text, not null.
     */
    var title: String? = ""
    var content: String? = ""
}
