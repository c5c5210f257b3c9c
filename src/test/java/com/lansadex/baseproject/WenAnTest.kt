package com.lansadex.baseproject

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_home.R
import com.lansadex.module_home.ui.activity.WenAnDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WenAnTest {
    /**
     * Only the controller is made here; openQuotes runs setup after TestSupport.setUp has reset
     * the database and server address.
     */
    private val home = Robolectric.buildActivity(MainActivity::class.java)

    @Before
    fun setUp() = TestSupport.setUp()

    private fun openQuotes(): RecyclerView {
        // tv_wen_an belongs to this app module, so its R is named in full beside the imported
        // module R.
        home.setup().get().findViewById<View>(com.lansadex.baseproject.R.id.tv_wen_an).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return home.get().findViewById(R.id.rv_content)
    }

    /**
     * Reads only the rows the RecyclerView has laid out, not every adapter item.
     */
    private fun shown(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tv_content).text.toString()
    }

    @Test
    fun eachTabShowsTwentySentencesOfItsOwnCategory() {
        val list = openQuotes()
        val tabs = home.get().findViewById<TabLayout>(R.id.tab_layout)
        listOf("zaoan", "wanan", "dujitang", "caihongpi").forEachIndexed { index, service ->
            tabs.getTabAt(index)!!.select()
            val title = tabs.getTabAt(index)!!.customView!!.findViewById<TextView>(R.id.tv_title).text.toString()
            // The fetched list is cached in MMKV under the tab's title, so a non-empty value marks
            // the tab as loaded.
            TestSupport.waitFor { MMKVUtils.get(title, "") != "" }
            val sentences = File("stubs/tianapi/$service.txt").readLines()
            assertEquals(20, list.adapter!!.itemCount)
            assertTrue(shown(list).isNotEmpty() && sentences.containsAll(shown(list)))
        }
    }

    @Test
    fun todaysCacheIsShownWithoutAsking() {
        // Storing today's date under wen_an marks the cache as current, so the first tab shows the
        // cached JSON array instead of asking the server.
        MMKVUtils.save("wen_an", DateTimeUtils.toDate(System.currentTimeMillis()))
        MMKVUtils.save("早安心语", "[\"缓存的一句\"]")
        val list = openQuotes()
        assertEquals(listOf("缓存的一句"), shown(list))
    }

    @Test
    fun failedCallsAreReported() {
        TestSupport.withTianApiDown {
            openQuotes()
            TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "第 20 数据获取失败" }
        }
    }

    @Test
    fun copiesAndOpensAQuote() {
        val list = openQuotes()
        TestSupport.waitFor { list.childCount > 0 }
        val item = list.getChildAt(0)
        val text = item.findViewById<TextView>(R.id.tv_content).text.toString()
        val clipboard = home.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        item.findViewById<View>(R.id.tv_copy).performClick()
        // The list's copy uses the first tab's title as the clip label, while the detail screen
        // uses 文案.
        assertEquals("早安心语", clipboard.primaryClipDescription!!.label)
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text)

        item.performClick()
        val intent = shadowOf(home.get()).nextStartedActivity
        // The started intent is replayed into a real WenAnDetailActivity, so the detail screen is
        // checked with what the list sent.
        val detail = Robolectric.buildActivity(WenAnDetailActivity::class.java, intent).setup().get()
        assertEquals(text, detail.binding.tvContent.text.toString())
        // Clearing the clipboard keeps the list's earlier copy from passing the detail check.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", ""))
        detail.binding.tvCopy.performClick()
        assertEquals("文案", clipboard.primaryClipDescription!!.label)
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text)
    }
}
