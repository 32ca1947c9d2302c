package com.garrilix.common.bean.walk

/** Whether the home list shows a single-task row (and so its title). */
class HomeShowListTitleEvent(val show: Boolean)
