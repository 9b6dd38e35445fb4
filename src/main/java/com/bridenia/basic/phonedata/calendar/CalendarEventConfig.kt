package com.bridenia.basic.phonedata.calendar

/**
 * What CalendarEventHelper writes for one event: the title (also what repeated inserts are matched
 * by), the description, how many minutes before each start the alert fires, the length in minutes
 * (0 means five minutes) and how many daily occurrences (0 means a single event).
 */
data class CalendarEventConfig(
    val title: String,
    val content: String,
    val reminderMinutes: Int = 5,
    val continuous: Int = 0,
    val dayCount: Int = 0
)
