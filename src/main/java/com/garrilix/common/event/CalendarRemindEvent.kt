package com.garrilix.common.event

/** The sign-in reminder was added to the calendar. */
class CalendarRemindEvent(val isSuccess: Boolean)
