/*
 * Checks the birthday feature under Robolectric: the add and edit screen AddBirthdayActivity,
 * driven through its binding and TestSupport.pick, and the list on MainActivity. Each test starts
 * from the fresh database TestSupport.setUp gives, reads rows back through the dao, and uses
 * TestSupport.waitFor for saves, conversions and list updates that finish after the click returns.
 */
package com.lansadex.baseproject

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home.R
import com.lansadex.module_home.room.BirthdayEntity
import com.lansadex.module_home.room.DiaryDatabase
import com.lansadex.module_home.ui.activity.AddBirthdayActivity
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarYear
import com.nlf.calendar.Solar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BirthdayTest {
    private val year = DateTimeUtils.currentYear()
    /**
     * A getter rather than a stored value: JUnit builds the test instance before setUp clears the
     * database singleton, so a stored dao would belong to the discarded database.
     */
    private val dao get() = DiaryDatabase.getInstance().dao

    @Before
    fun setUp() = TestSupport.setUp()

    /**
     * The first emission of the query's Flow is the table as it stands; runBlocking holds the test
     * thread until it arrives.
     */
    private fun birthdays() = runBlocking { dao.queryAllBirthday().first() }

    /**
     * With a bean, the entity is passed as JSON in the bean extra, which fills the form for
     * editing (see editKeepsTheId); without one the editor opens blank.
     */
    private fun openEditor(bean: BirthdayEntity? = null) = Robolectric.buildActivity(
        AddBirthdayActivity::class.java,
        android.content.Intent().apply { bean?.let { putExtra("bean", Gson().toJson(it)) } }
    ).setup().get()

    @Test
    fun addsBirthdayWithItsLunarDates() {
        val editor = openEditor()
        editor.binding.etName.setText("小明")
        TestSupport.pick(editor.binding.tvChooseBirthday, 2024, 9, 17)
        assertEquals("2024-09-17", editor.binding.tvChooseBirthday.text.toString())
        editor.binding.tvAdd.performClick()
        // Saving does not complete inside performClick, so the test waits for the editor to finish
        // before reading the toast and the table.
        TestSupport.waitFor { editor.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        TestSupport.waitFor { birthdays().isNotEmpty() }
        val saved = birthdays().single()
        assertEquals("小明", saved.name)
        assertEquals(DateTimeUtils.toTimestamp("2024-09-17"), saved.date)
        assertEquals("八月十五", saved.lunarDate)
        // The current-year lunar date is stored as year-month-day with unpadded numbers, while
        // dateCurrentYear holds that lunar day converted to a solar toYmd string.
        assertEquals("$year-8-15", saved.lunarDateCurrentYear)
        assertEquals(Lunar.fromYmd(year, 8, 15).solar.toYmd(), saved.dateCurrentYear)
    }

    @Test
    fun pickerTakesLunarDatesAndCancelKeepsTheLabel() {
        val editor = openEditor()
        TestSupport.pick(editor.binding.tvChooseBirthday, 2020, 1, 1, ok = false)
        assertEquals("请选择生日", editor.binding.tvChooseBirthday.text.toString())
        // After the switch, the wheels are read as lunar year, month and day, and the label still
        // shows the solar date they convert to.
        editor.binding.ivSwitchDateType.performClick()
        assertEquals("农历", editor.binding.tvDateType.text.toString())
        // Lunar 2024, eighth month (no leap month before it that year), fifteenth day.
        TestSupport.pick(editor.binding.tvChooseBirthday, 2024, 8, 15)
        assertEquals("2024-09-17", editor.binding.tvChooseBirthday.text.toString())
    }

    @Test
    fun refusesToSaveWithoutNameDateOrConversion() {
        val editor = openEditor()
        editor.binding.tvAdd.performClick()
        assertEquals("请输入称呼", ShadowToast.getTextOfLatestToast())
        editor.binding.etName.setText("小红")
        editor.binding.tvAdd.performClick()
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast())
        // A lunar 30th whose month has only 29 days this year: the second conversion is refused.
        val day = generateSequence(LocalDate.of(2000, 1, 1)) { it.plusDays(1) }.first {
            val lunar = Solar.fromYmd(it.year, it.monthValue, it.dayOfMonth).lunar
            lunar.day == 30 && lunar.month > 0 && LunarYear.fromYear(year).getMonth(lunar.month).dayCount == 29
        }
        TestSupport.pick(editor.binding.tvChooseBirthday, day.year, day.monthValue, day.dayOfMonth)
        editor.binding.tvAdd.performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "农历转换失败,请重试" }
        assertFalse(editor.isFinishing)
        assertTrue(birthdays().isEmpty())
    }

    @Test
    fun failedConversionIsReported() = TestSupport.withTianApiDown {
        val editor = openEditor()
        editor.binding.etName.setText("小红")
        TestSupport.pick(editor.binding.tvChooseBirthday, 2024, 9, 17)
        editor.binding.tvAdd.performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "农历转换失败,请重试" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing || editor.isFinishing)
    }

    @Test
    fun editKeepsTheId() {
        // The constructor order, as used here, is id, name, birth timestamp, current-year solar
        // date, lunar date and current-year lunar date. The 2999 values lie ahead, so the rollover
        // that passedBirthdayRollsOverToNextYear checks cannot rewrite this row.
        val bean = BirthdayEntity(7, "老王", DateTimeUtils.toTimestamp("2024-09-17"), "2999-01-01", "八月十五", "2999-8-15")
        val editor = openEditor(bean)
        assertEquals("保存", editor.binding.tvAdd.text.toString())
        assertEquals("老王", editor.binding.etName.text.toString())
        assertEquals("2024-09-17", editor.binding.tvChooseBirthday.text.toString())
        editor.binding.etName.setText("王叔")
        editor.binding.tvAdd.performClick()
        TestSupport.waitFor { birthdays().isNotEmpty() }
        assertEquals(7, birthdays().single().id)
        assertEquals("王叔", birthdays().single().name)
    }

    @Test
    fun listShowsEachBirthdayAndOpensItForEdit() {
        runBlocking { dao.insertBirthday(BirthdayEntity(1, "小明", 0, "2999-09-25", "八月十五", "2999-8-15")) }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rv)
        // The list fills after the query delivers, so the test waits for a bound row before
        // reading it.
        TestSupport.waitFor { list.findViewById<TextView>(R.id.tv_name) != null }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.iv_add).visibility)
        assertEquals("小明", list.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("农历生日：八月十五", list.findViewById<TextView>(R.id.tv_lunar_date).text.toString())
        assertEquals("公历生日：09-25", list.findViewById<TextView>(R.id.tv_date).text.toString())
        // The expected count comes from the same DateTimeUtils call, from now to 2999-09-25, so
        // the check does not depend on today's date.
        val days = DateTimeUtils.calculateTimeDifferenceToDate1(System.currentTimeMillis(), DateTimeUtils.toTimestamp("2999-09-25"))
        assertEquals(days, list.findViewById<TextView>(R.id.tv_day).text.toString())

        runBlocking { dao.insertBirthday(BirthdayEntity(2, "小红", 0, "2999-01-02", "腊月初一", "2998-12-1")) }
        // A row inserted while the screen is open must reach the adapter, which shows that the
        // list follows the table rather than loading once.
        TestSupport.waitFor { list.adapter!!.itemCount == 2 }

        list.getChildAt(0).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AddBirthdayActivity::class.java.name, intent.component!!.className)
        assertEquals("小明", Gson().fromJson(intent.getStringExtra("bean"), BirthdayEntity::class.java).name)
    }

    @Test
    fun birthdayTodayStaysDue() {
        val today = DateTimeUtils.toDate(System.currentTimeMillis())
        runBlocking { dao.insertBirthday(BirthdayEntity(4, "小张", 0, today, "八月十五", "$year-8-15")) }
        val list = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv)
        TestSupport.waitFor { list.findViewById<TextView>(R.id.tv_name) != null }
        assertEquals("0天", list.findViewById<TextView>(R.id.tv_day).text.toString())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun passedBirthdayRollsOverToNextYear() {
        // A current-year date in 2000 has passed, so opening the home screen alone rewrites the
        // row. Its current-year lunar date moves to next year's 8-15, its solar date becomes that
        // day's conversion, and it keeps id 3.
        runBlocking { dao.insertBirthday(BirthdayEntity(3, "小李", 0, "2000-09-12", "八月十五", "2000-8-15")) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.waitFor { birthdays().single().lunarDateCurrentYear == "${year + 1}-8-15" }
        val rolled = birthdays().single()
        assertEquals(3, rolled.id)
        assertEquals(Lunar.fromYmd(year + 1, 8, 15).solar.toYmd(), rolled.dateCurrentYear)
    }
}
