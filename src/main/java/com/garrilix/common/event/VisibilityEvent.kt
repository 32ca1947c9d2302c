package com.garrilix.common.event

/** A full-screen dialog over the page came up (false) or went (true). */
class VisibilityEvent(val visible: Boolean)
