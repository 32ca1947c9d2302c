package com.garrilix.common.bean.walk

/** The home's guide goes on at [step]; [source] names the dialog that closed before it. */
class MainGuideEvent(val step: Int, val source: String?)
