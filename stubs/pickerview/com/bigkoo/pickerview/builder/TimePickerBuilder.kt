// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview), which no registry
// here serves; the calls that only style the wheels are kept without effect.
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(private val context: Context, private val listener: OnTimeSelectListener) {
    private var layoutRes = 0
    private var customListener: CustomListener? = null
    private var type = booleanArrayOf(true, true, true, false, false, false)
    private var startDate = Calendar.getInstance().apply { set(1900, 0, 1) }
    private var endDate = Calendar.getInstance().apply { set(2100, 11, 31) }
    private var date = Calendar.getInstance()
    private var outSideCancelable = true

    fun setLayoutRes(res: Int, customListener: CustomListener) = apply {
        layoutRes = res
        this.customListener = customListener
    }

    fun setType(type: BooleanArray) = apply { this.type = type }

    fun setRangDate(startDate: Calendar, endDate: Calendar) = apply {
        this.startDate = startDate
        this.endDate = endDate
    }

    fun setDate(date: Calendar) = apply { this.date = date }

    fun setOutSideCancelable(cancelable: Boolean) = apply { outSideCancelable = cancelable }

    /**
     * These styling setters ignore their argument and return the builder, whereas the library's
     * TimePickerBuilder stores each value in its picker options to style the wheels.
     */
    fun setContentTextSize(size: Int) = this

    fun isCenterLabel(isCenterLabel: Boolean) = this

    fun setTextColorCenter(color: Int) = this

    fun setBgColor(color: Int) = this

    fun setLineSpacingMultiplier(multiplier: Float) = this

    fun setGravity(gravity: Int) = this

    fun isDialog(isDialog: Boolean) = this

    fun isCyclic(cyclic: Boolean) = this

    fun build() = TimePickerView(
        context, layoutRes, customListener, type, startDate, endDate, date, outSideCancelable, listener
    )
}
