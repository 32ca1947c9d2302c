package com.garrilix.walk.utils.calendarutil

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import java.util.TimeZone

/**
 * The sign-in reminders in the system calendar (CalendarContract): events found by their title
 * (and description), added with an alert at their start. Reads and writes need the calendar
 * permissions; a calendar provider that answers nothing counts as no event.
 */
object RemindNotifier {

    /** Whether both calendar permissions are granted. */
    fun hasCalendarPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /** Whether an event with [title] is in the calendar. */
    fun hasReminder(context: Context, title: String): Boolean = isReminderSet(context, title, null)

    /** Whether an event with [title] (and [description], when given) is in the calendar. */
    fun isReminderSet(context: Context, title: String, description: String?): Boolean {
        // Title and description are bound as arguments, so quotes in them need no escaping.
        val selection = StringBuilder("${CalendarContract.Events.TITLE} = ?")
        val args = mutableListOf(title)
        // A null description matches on the title alone.
        if (description != null) {
            selection.append(" AND ${CalendarContract.Events.DESCRIPTION} = ?")
            args.add(description)
        }
        // Without the permission the query throws a SecurityException, a RuntimeException, so it
        // reads as not set.
        return try {
            context.contentResolver.query(
                CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
                selection.toString(), args.toTypedArray(), null
            )?.use { it.count > 0 } ?: false
        } catch (e: RuntimeException) {
            false
        }
    }

    /** Removes the events titled [title], so those added next are the only ones. */
    fun ensureReminder(context: Context, title: String) {
        // Deletes every event with this title in any calendar, including ones this class did not
        // add.
        try {
            context.contentResolver.delete(
                CalendarContract.Events.CONTENT_URI, "${CalendarContract.Events.TITLE} = ?", arrayOf(title)
            )
        } catch (e: RuntimeException) {
            // no calendar provider: nothing to remove
        }
    }

    /**
     * Adds an event [title] with [description] at [startTime] (ms) into the first calendar, with an
     * alert [minutesBefore] its start. Does nothing when the device has no calendar.
     */
    fun addReminder(context: Context, title: String, description: String, startTime: Long, minutesBefore: Int) {
        try {
            // The first row of Calendars is used; with no sort order given, which calendar that is
            // depends on the provider.
            val calendarId = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
            )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, startTime)
                // The event lasts 10 minutes: 10 × 60 × 1000 = 600000 ms after startTime.
                put(CalendarContract.Events.DTEND, startTime + 10 * 60 * 1000L)
                put(CalendarContract.Events.HAS_ALARM, 1)
                // The provider requires EVENT_TIMEZONE on inserted events; the device's zone is
                // used.
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return
            val reminder = ContentValues().apply {
                // The new event's id is the uri's last segment, e.g. ".../events/42" gives 42.
                put(CalendarContract.Reminders.EVENT_ID, uri.lastPathSegment?.toLong())
                // Minutes before DTSTART that the alert fires; 0 fires at the start.
                put(CalendarContract.Reminders.MINUTES, minutesBefore)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            // The reminder needs the event's id, so it can only be inserted after the event.
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        } catch (e: RuntimeException) {
            // no calendar provider: the reminder is not added
        }
    }
}
