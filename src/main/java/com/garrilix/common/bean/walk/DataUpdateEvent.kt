package com.garrilix.common.bean.walk

/** The home header was bound with its tasks loaded. */
class DataUpdateEvent(val type: Int, val msg: String, val data: Any?)
