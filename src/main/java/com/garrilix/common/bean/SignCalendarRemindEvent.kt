package com.garrilix.common.bean

/** The sign-in reminders were added to ([result] true) or removed from the calendar. */
class SignCalendarRemindEvent(val result: Boolean)
