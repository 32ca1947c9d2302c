package com.garrilix.common.bean.walk

/** Asks the home to load its header tasks again. */
class GetTaskListEvent
