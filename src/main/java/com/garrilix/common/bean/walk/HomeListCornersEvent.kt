package com.garrilix.common.bean.walk

/** Whether the home header's app carousel is empty (the list below rounds its corners then). */
class HomeListCornersEvent(val isEmpty: Boolean)
