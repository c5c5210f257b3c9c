/*
 * Smoke tests of the app module. One walks the home screen from its empty birthday tab through the
 * quotes tab to the memoir editor; the other inflates two of the module's generated bindings.
 */
package com.lansadex.baseproject

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.baseproject.databinding.ComyushengshencecomYushengShenceZzhofh7ActivityRgydga0Binding
import com.lansadex.baseproject.databinding.ComyushengshencecomYushengShenceZzhofh7ActivitySqiktb1Binding
import com.lansadex.module_home.ui.activity.AddMemoirsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.lansadex.module_home.R as HomeR

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun homeReachesBirthdaysQuotesAndMemoirs() {
        TestSupport.setUp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With the fresh, empty database the home screen shows tv_add and hides iv_add.
        TestSupport.waitFor { activity.findViewById<View>(HomeR.id.tv_add) != null }
        assertEquals(View.GONE, activity.findViewById<View>(HomeR.id.iv_add).visibility)

        activity.findViewById<View>(R.id.tv_wen_an).performClick()
        TestSupport.waitFor { activity.findViewById<RecyclerView>(HomeR.id.rv_content)?.adapter?.itemCount == 20 }

        activity.findViewById<View>(R.id.tv_memoirs).performClick()
        assertEquals(AddMemoirsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun baseprojectBindingsInflateTheirLayouts() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val sqiktb1 = ComyushengshencecomYushengShenceZzhofh7ActivitySqiktb1Binding.inflate(inflater)
        // assertSame proves each binding's text field is the very first child of the inflated
        // root, not just some view with the same id.
        assertSame(sqiktb1.tvTextJsdpvk, sqiktb1.root.getChildAt(0))
        val rgydga0 = ComyushengshencecomYushengShenceZzhofh7ActivityRgydga0Binding.inflate(inflater)
        assertSame(rgydga0.tvTextMdiosl, rgydga0.root.getChildAt(0))
    }
}
