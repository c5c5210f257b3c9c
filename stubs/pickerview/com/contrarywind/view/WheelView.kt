// Stand-in for Android-PickerView's WheelView (com.contrarywind.view), which no registry here
// serves: a platform NumberPicker does the work.
package com.contrarywind.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The library's WheelView is a drawn View driven by adapters and setOnItemSelectedListener, unlike
 * this NumberPicker.
 */
class WheelView(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {
    /**
     * Heard whenever the value is set, by the user or by code.
     */
    var onChanged: () -> Unit = {}

    init {
        setOnValueChangedListener { _, _, _ -> onChanged() }
    }

    override fun setValue(value: Int) {
        super.setValue(value)
        onChanged()
    }

    /**
     * Offers min..max, shown as labels[min - 1..max - 1] when labels are given.
     */
    fun setRange(min: Int, max: Int, labels: List<String>?) {
        displayedValues = null
        minValue = 0
        maxValue = max
        minValue = min
        displayedValues = labels?.subList(min - 1, max)?.toTypedArray()
    }
}
