/*
 * Writes reminder events into the device calendar through the Calendar content provider under one
 * fixed local account. insertEvent first gets a calendar id from getOrCreateCalendarId. That
 * method queries by account name and, if nothing matches, inserts a calendar through a
 * sync-adapter URI and queries again. insertEvent then inserts the event row and an alert reminder
 * row. replaceEvent deletes events with the same title and start time before inserting, so
 * repeated calls for one slot do not pile up duplicates.
 */
package com.bridenia.basic.phonedata.calendar

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

object CalendarEventHelper {
    // 账户名称
    private const val ACCOUNT_NAME = "service@lender.example"
    // 账户类型
    private const val ACCOUNT_TYPE = "example.lender"

    @JvmField
    val calendarsUri: Uri = CalendarContract.Calendars.CONTENT_URI
    @JvmField
    val eventsUri: Uri = CalendarContract.Events.CONTENT_URI
    @JvmField
    val remindersUri: Uri = CalendarContract.Reminders.CONTENT_URI

    /**
     * Returns true only when both the event row and its reminder row are inserted; a failed
     * reminder insert leaves the event in place with no rollback.
     */
    fun insertEvent(resolver: ContentResolver?, beginTime: Calendar, config: CalendarEventConfig): Boolean {
        resolver ?: return false
        val calendarId = getOrCreateCalendarId(resolver)
        if (calendarId < 0) {
            return false
        }
        // Epoch milliseconds, the unit DTSTART takes.
        val startTime = beginTime.time.time

        val values = ContentValues().apply {
            put(CalendarContract.Events.TITLE, config.title)
            put(CalendarContract.Events.DESCRIPTION, config.content)
            put(CalendarContract.Events.DTSTART, startTime)
            // Recurring events are sized by DURATION, so the end is left null.
            put(CalendarContract.Events.DTEND, null as Long?)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            // A continuous of 0 falls back to five minutes: 0 gives "PT5M" and 30 gives "PT30M".
            put(CalendarContract.Events.DURATION, "PT${if(config.continuous == 0) 5 else config.continuous}M")
            // With dayCount 3 the rule is FREQ=DAILY;COUNT=3, three occurrences on consecutive
            // days; 0 leaves a single event.
            if (config.dayCount != 0) {
                put(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=${config.dayCount}")
            }
        }

        val newEvent = resolver.insert(eventsUri, values)

        newEvent ?: return false

        // 事件提醒的设定
        val eventId = ContentUris.parseId(newEvent)
        val remindValues = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            // 提前 reminderMinutes 分钟提醒（默认5分钟）
            put(CalendarContract.Reminders.MINUTES, config.reminderMinutes)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        // HAS_ALARM was set to 1 above, so this row supplies the alert reminderMinutes before each
        // start.
        return resolver.insert(remindersUri, remindValues) != null
    }

    /**
     * 添加或更新日历事项。
     */
    fun replaceEvent(resolver: ContentResolver?, beginTime: Calendar, config: CalendarEventConfig): Boolean {
        // Any exception from the delete or insert, such as one for a missing calendar permission,
        // is printed and reported as false.
        resolver ?: return false
        return try {
            // Deleting first means an event with the same title and start is replaced rather than
            // duplicated.
            deleteMatchingEvents(resolver, beginTime, config.title)
            insertEvent(resolver, beginTime, config)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    // 创建账户
    fun insertCalendar(resolver: ContentResolver?): Long {
        // Returns the new calendar row id, or -1 when the resolver is null or the insert yields no
        // URI.
        resolver ?: return -1
        // 账户信息设置
        val timeZone = TimeZone.getDefault()
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, "Sample Lender")
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Sample Lender Account")
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.RED)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, 700)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        }
        // The account passed here matches the ACCOUNT_NAME and ACCOUNT_TYPE in the values, so the
        // new row belongs to this fixed account.
        val queryUril = buildSyncUri(calendarsUri, ACCOUNT_NAME, ACCOUNT_TYPE)
        // 添加账户
        var calendar = resolver.insert(queryUril, values)
        return calendar?.let { ContentUris.parseId(it) } ?: -1
    }


    /**
     * Scans every non-deleted event in all calendars, not only this account's. It deletes each
     * event whose title equals title exactly and whose start lies within one second of beginTime.
     * Errors are printed and swallowed, and the cursor is closed in finally.
     */
    fun deleteMatchingEvents(resolver: ContentResolver?, beginTime: Calendar, title: String) {
        resolver ?: return
        var cursor: Cursor? = null
        try {
            // 查询所有未删除的事项
            cursor = resolver.query(eventsUri, null, "(${CalendarContract.Events.DELETED} != 1)", null, null)
            cursor ?: return
            if (cursor.count > 0) {
                // 循环删除事项
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val dtStartIndex = cursor.getColumnIndex(CalendarContract.Events.DTSTART)
                    val startDate = if(dtStartIndex >=0 ) cursor.getLong(dtStartIndex) else 0L
                    val titleIndex = cursor.getColumnIndex(CalendarContract.Events.TITLE)
                    val titleContent = if(titleIndex >= 0) cursor.getString(titleIndex) else ""
                    // Example: a beginTime of 10:00:00.000 matches an event starting at
                    // 10:00:00.800 (800 ms apart) but not one at 10:00:01.500. A null title read
                    // from the row never matches.
                    if (abs(startDate - beginTime.timeInMillis) <= 1000L && titleContent == title) {
                        // 将删除多个事项
                        val idColumnIndex = cursor.getColumnIndex(CalendarContract.Events._ID)
                        if (idColumnIndex >= 0) {
                            val id = cursor.getInt(idColumnIndex)
                            val deleteUri = ContentUris.withAppendedId(eventsUri, id.toLong())
                            // Scanning stops on a -1 result; any other count, including 0,
                            // continues the loop.
                            if (resolver.delete(deleteUri, null, null) == -1) {
                                break
                            }
                        }
                    }
                    cursor.moveToNext()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Filters only on ACCOUNT_NAME and takes the first row's _ID, so if several calendars match,
     * the provider's row order decides. Returns -1 when nothing matches or the _ID column is
     * absent.
     */
    fun queryCalendarId(resolver: ContentResolver?): Int {
        resolver ?: return -1
        val cursor = resolver.query(calendarsUri,
                null,
                "${CalendarContract.Calendars.ACCOUNT_NAME} == '$ACCOUNT_NAME'",
                null,
                null
        ) ?: return -1

        if (cursor.count == 0) {
            cursor.close()
            return -1
        }

        return cursor.use {
            it.moveToFirst()
            val indexColumn = cursor.getColumnIndex(CalendarContract.Calendars._ID)
            if (indexColumn >= 0) {
                cursor.getInt(indexColumn)
            } else {
                -1
            }
        }
    }

    /**
     * Marks the request as coming from a sync adapter for the given account, which the provider
     * requires for writes to the Calendars table.
     */
    fun buildSyncUri(uri: Uri, account: String, type: String): Uri {
        return uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, type)
            .build()
    }

    /**
     * Queries again after insertCalendar instead of using its returned id, so the result is always
     * what queryCalendarId gives; -1 if creation fails.
     */
    fun getOrCreateCalendarId(resolver: ContentResolver?): Int {
        resolver ?: return -1
        val calenderId = queryCalendarId(resolver)
        if (calenderId >= 0) {
            return calenderId
        }
        return if (insertCalendar(resolver) >= 0) {
            queryCalendarId(resolver)
        } else {
            -1
        }
    }
}
