package com.garrilix.common.bean.walk

/** The home was pulled to refresh: the tabs' config is asked again. */
class TabConfigEvent
