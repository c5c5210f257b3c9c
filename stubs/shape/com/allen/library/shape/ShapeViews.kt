// Stand-in for the shape views of com.allen.library.shape, which no registry here serves: plain
// TextView, LinearLayout and ConstraintLayout; the layouts give their colours as backgrounds.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Corner, stroke and solid shape attributes go unread here; the library's views draw them.
 */
open class ShapeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)

open class ShapeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)

open class ShapeConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
