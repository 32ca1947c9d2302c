package com.garrilix.common.event

/** Whether the home may animate gold changes now (false while a dialog covers it). */
class DialogNoShowEvent(val showAnimation: Boolean)
