// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry here
// serves: a dialog of the given layout whose year, month and day wheels offer the dates in range,
// gregorian or lunar; the lunar calendar comes from cn.6tail:lunar.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bigkoo.pickerview.R
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.view.WheelView
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarYear
import java.time.YearMonth
import java.util.Calendar

class TimePickerView(
    context: Context,
    layoutRes: Int,
    customListener: CustomListener?,
    type: BooleanArray,
    private val startDate: Calendar,
    private val endDate: Calendar,
    date: Calendar,
    outSideCancelable: Boolean,
    private val listener: OnTimeSelectListener
) {
    private val view = LayoutInflater.from(context).inflate(layoutRes, null)
    private val dialog = Dialog(context).apply {
        setContentView(view)
        setCanceledOnTouchOutside(outSideCancelable)
    }
    private val year: WheelView = view.findViewById(R.id.year)
    private val month: WheelView = view.findViewById(R.id.month)
    private val day: WheelView = view.findViewById(R.id.day)
    private var lunar = false

    /**
     * The hour, minute and second wheels are only shown or hidden here and never filled or read,
     * so the picked date always falls at midnight; the library's picker also returns the time from
     * those wheels.
     */
    init {
        listOf(R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second).forEachIndexed { i, id ->
            view.findViewById<View>(id).visibility = if (type[i]) View.VISIBLE else View.GONE
        }
        year.onChanged = ::refresh
        month.onChanged = ::refresh
        select(date)
        customListener?.customLayout(view)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    /**
     * Hands the chosen day, as a gregorian date, to the OnTimeSelectListener.
     */
    fun returnData() = listener.onTimeSelect(selectedDate().time, view)

    /**
     * Turns the wheels to the lunar calendar (or back), keeping the chosen day.
     */
    fun setLunarCalendar(lunar: Boolean) {
        val selected = selectedDate()
        this.lunar = lunar
        select(selected)
    }

    private fun months(year: Int) = LunarYear.fromYear(year).monthsInYear

    /**
     * Year, month (1-based; in the lunar calendar its place in the year, leap months counted) and
     * day of a date in the wheels' calendar.
     */
    private fun ymd(date: Calendar): IntArray = if (lunar) {
        val l = Lunar.fromDate(date.time)
        intArrayOf(l.year, months(l.year).indexOfFirst { it.month == l.month } + 1, l.day)
    } else {
        intArrayOf(date[Calendar.YEAR], date[Calendar.MONTH] + 1, date[Calendar.DAY_OF_MONTH])
    }

    private fun select(date: Calendar) {
        val (y, m, d) = ymd(date)
        year.setRange(ymd(startDate)[0], ymd(endDate)[0], null)
        year.value = y
        month.value = m
        day.value = d
    }

    /**
     * Bounds the month and day wheels by the range and by the lengths of the chosen year and month.
     */
    private fun refresh() {
        val start = ymd(startDate)
        val end = ymd(endDate)
        val y = year.value
        val labels = if (lunar) months(y).map { Lunar.fromYmd(y, it.month, 1).monthInChinese + "月" } else null
        month.setRange(if (y == start[0]) start[1] else 1, if (y == end[0]) end[1] else labels?.size ?: 12, labels)
        val m = month.value
        val length = if (lunar) months(y)[m - 1].dayCount else YearMonth.of(y, m).lengthOfMonth()
        day.setRange(if (y == start[0] && m == start[1]) start[2] else 1, if (y == end[0] && m == end[1]) end[2] else length, null)
    }

    private fun selectedDate(): Calendar {
        var (y, m, d) = intArrayOf(year.value, month.value, day.value)
        if (lunar) Lunar.fromYmd(y, months(y)[m - 1].month, d).solar.let { y = it.year; m = it.month; d = it.day }
        return Calendar.getInstance().apply {
            clear()
            set(y, m - 1, d)
        }
    }
}
