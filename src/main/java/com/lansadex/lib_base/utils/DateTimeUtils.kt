/*
 * Converts between millisecond timestamps and yyyy-MM-dd strings in the device's time zone, and
 * counts days between two timestamps.
 */
package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil

object DateTimeUtils {
    const val DAY = 24 * 60 * 60 * 1000L

    /**
     * A new formatter is made on each call, because SimpleDateFormat is not safe to share between
     * threads.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    fun toDate(time: Long): String = format().format(time)

    /**
     * Yields midnight of that date. Text that doesn't match the pattern throws ParseException.
     */
    fun toTimestamp(date: String): Long = format().parse(date)!!.time

    fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * The days from date1 until date2, a part of a day counting as one.
     */
    fun calculateTimeDifferenceToDate1(date1: Long, date2: Long): String =
        "${ceil((date2 - date1).toDouble() / DAY).toLong()}天"
}
