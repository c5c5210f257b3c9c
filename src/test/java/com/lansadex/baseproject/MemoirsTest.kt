/*
 * Checks the memoir editor AddMemoirsActivity and the DiaryVM model under Robolectric. It covers
 * picking a year and images, the detour to the all-files-access settings, saving into the year's
 * existing row, edit mode, and the model's list, delete and by-year queries. Activity results are
 * fed back through the shadow activity instead of real settings and picker screens.
 */
package com.lansadex.baseproject

import android.app.Activity
import android.app.AppOpsManager
import android.provider.Settings
import android.view.View
import com.google.gson.Gson
import com.lansadex.module_home.Constant
import com.lansadex.module_home.R
import com.lansadex.module_home.model.DiaryVM
import com.lansadex.module_home.room.DiaryDatabase
import com.lansadex.module_home.room.DiaryEntity
import com.lansadex.module_home.ui.activity.AddMemoirsActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemoirsTest {
    private val dao get() = DiaryDatabase.getInstance().dao

    @Before
    fun setUp() = TestSupport.setUp()

    private fun openEditor(bean: DiaryEntity? = null) = Robolectric.buildActivity(
        AddMemoirsActivity::class.java,
        android.content.Intent().apply { bean?.let { putExtra("bean", Gson().toJson(it)) } }
    ).setup().get()

    /**
     * Each file holds its own name as content, so a saved copy can be traced to its source by
     * reading it back.
     */
    private fun image(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText(name) }

    /**
     * Sets the manage-external-storage app op for this app's uid and package in the shadow
     * AppOpsManager; its mode decides here whether the editor opens settings or the picker.
     */
    private fun allFilesAccess(mode: Int) = RuntimeEnvironment.getApplication().run {
        shadowOf(getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", applicationInfo.uid, packageName, mode)
    }

    @Test
    fun addsPickedImagesMergedIntoTheYearsMemoir() {
        runBlocking { dao.insertDiary(DiaryEntity(5, "2020", "/old.png")) }
        val editor = openEditor()
        TestSupport.pick(editor.binding.tvChooseYear, 2020)
        assertEquals("2020", editor.binding.tvChooseYear.text.toString())

        ShadowEnvironment.addExternalDir("sdcard")
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        // Child 0 is the add cell (the picked images later sit at 1 and 2); with access refused,
        // tapping it opens the all-files-access settings screen.
        editor.binding.rvPhoto.getChildAt(0).performClick()
        val settings = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // PictureSelector takes a tap within 600 ms of boot for a double tap; Robolectric's clock starts at 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Returning from settings with access now allowed makes the editor open the picker.
        shadowOf(editor).receiveResult(settings, Activity.RESULT_OK, null)
        TestSupport.waitFor { shadowOf(editor).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(editor).nextStartedActivityForResult.intent
        val kept = image("a.png")
        val removed = image("b.png")
        val picked = arrayListOf(kept, removed).map { LocalMedia().apply { realPath = it.path } }
        // putIntentResult packs the media list the way PictureSelector's result intent carries it.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(ArrayList(picked)))
        TestSupport.waitFor { editor.binding.rvPhoto.childCount == 3 }

        editor.binding.rvPhoto.getChildAt(2).findViewById<View>(R.id.iv_delete).performClick()
        // Removing b.png from the list leaves the file itself on disk.
        assertTrue(removed.exists())
        editor.binding.tvAdd.performClick()
        TestSupport.waitFor { editor.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        // Saving into 2020 merges with row 5: the new copy's path is put before the old path,
        // joined by a comma.
        TestSupport.waitFor { dao.queryDiaryByYear("2020").single().img.endsWith(",/old.png") }
        val (copy, old) = dao.queryDiaryByYear("2020").single().also { assertEquals(5, it.id) }.img.split(",")
        assertEquals("/old.png", old)
        assertTrue(copy.startsWith(Constant.diaryImageParentPath))
        // The copy lives under Constant.diaryImageParentPath, and its content shows it came from
        // a.png.
        assertEquals("a.png", File(copy).readText())
    }

    @Test
    fun refusesToSaveWithoutYearOrImage() {
        val editor = openEditor()
        editor.binding.tvAdd.performClick()
        assertEquals("请选择年份", ShadowToast.getTextOfLatestToast())
        TestSupport.pick(editor.binding.tvChooseYear, 2021)
        editor.binding.tvAdd.performClick()
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editLocksTheYearAndKeepsTheId() {
        val editor = openEditor(DiaryEntity(9, "2019", image("c.png").path))
        assertEquals("保存", editor.binding.tvAdd.text.toString())
        // The one stored image plus the add cell.
        assertEquals(2, editor.binding.rvPhoto.adapter!!.itemCount)
        editor.binding.tvChooseYear.performClick()
        // In edit mode the year cannot be changed, so tapping it opens no dialog.
        assertNull(ShadowDialog.getLatestDialog())
        editor.binding.tvAdd.performClick()
        TestSupport.waitFor { dao.queryDiaryByYear("2019").isNotEmpty() }
        assertEquals(9, dao.queryDiaryByYear("2019").single().id)
    }

    @Test
    fun diaryRecordsListDeleteAndReadByYear() {
        val model = DiaryVM()
        var all = listOf<DiaryEntity>()
        // The callback is called again as the table changes, so all sees both inserts and then the
        // delete.
        model.getAllDiaryData { all = it }
        model.insertDiary(DiaryEntity(1, "2018", "/a.png"))
        model.insertDiary(DiaryEntity(2, "2017", "/b.png"))
        TestSupport.waitFor { all.size == 2 }
        model.deleteDiary(all.first { it.id == 1 })
        TestSupport.waitFor { all.map { it.id } == listOf(2) }
        var found = listOf<DiaryEntity>()
        model.getDiaryByYear("2017") { found = it }
        TestSupport.waitFor { found.isNotEmpty() }
        assertEquals("/b.png", found.single().img)
    }
}
