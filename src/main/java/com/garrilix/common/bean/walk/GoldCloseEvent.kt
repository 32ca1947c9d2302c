package com.garrilix.common.bean.walk

/**
 * A gold or red-packet result dialog closed: [name] is the result it showed (its module),
 * [confirmed] whether it closed through its main button rather than the close icon.
 */
class GoldCloseEvent(val name: String?, val confirmed: Boolean)
