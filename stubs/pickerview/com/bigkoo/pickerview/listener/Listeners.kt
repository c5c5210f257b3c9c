// Stand-in for the listeners of Android-PickerView (com.bigkoo.pickerview), which no registry here
// serves.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View?)
}

fun interface CustomListener {
    fun customLayout(v: View)
}
