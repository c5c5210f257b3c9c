/*
 * Shows four categories of short texts in tabs above a two-column list, fetching each category's
 * 20 entries at most once per day and caching them. initView wires the adapter and tabs, clears
 * the four cached lists when the stored date stamp is not today, and then loads the first
 * category. Selecting a tab calls initData with the title at that tab's position. initData reads
 * the date stamp and the title's cached JSON list through MMKVUtils. It shows the cache when both
 * are valid and otherwise calls the matching RequestAPIUtil method, whose success callback fills
 * the adapter and writes the cache.
 */
package com.lansadex.module_home.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.chenwenlv.module_tianxing.RequestAPIUtil
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_home.Constant
import com.lansadex.module_home.R
import com.lansadex.module_home.adapter.WenAnAdapter
import com.lansadex.module_home.databinding.FragmentWenAnBinding
import com.lansadex.module_home.databinding.ItemTabBinding
import com.lansadex.module_home.ui.activity.WenAnDetailActivity
import com.lansadex.module_home.widget.GridSpacingItemDecoration
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WenAnFragment : BaseFragment<BaseViewModel, FragmentWenAnBinding>(FragmentWenAnBinding::inflate) {
    companion object {
        /**
         * 每次获取的数据条数
         */
        private const val NUMBER = 20

        /**
         * 用于存储获取数据的时间
         */
        private const val TODAY = "wen_an"
    }

    private var dataList: List<String>? = null

    /**
     * Built on first access with the hosting activity, so it must not be touched before the
     * fragment is attached.
     */
    private val wenAnAdapter by lazy { WenAnAdapter(requireActivity(), TODAY) }

    override fun initView() {
        initInformationFlowAd(binding.ad)
        initAdapter()
        initTabLayout()
        // 判断缓存是否失效
        if (MMKVUtils.get(TODAY, "") != DateTimeUtils.toDate(System.currentTimeMillis())) {
            MMKVUtils.save(Constant.wenAnTitle[0], "")
            MMKVUtils.save(Constant.wenAnTitle[1], "")
            MMKVUtils.save(Constant.wenAnTitle[2], "")
            MMKVUtils.save(Constant.wenAnTitle[3], "")
        }
        // Loaded explicitly because the tab listener is registered after the tabs are added, so
        // the automatic selection of the first tab fires no callback.
        initData(Constant.wenAnTitle[0])
    }

    /**
     * Either shows today's cached list for the title or fetches NUMBER entries from the API for
     * it. A title matching none of the four branches only changes the adapter's title.
     */
    private fun initData(title: String) {
        wenAnAdapter.setTitle(title)
        // 缓存存储时间
        val today = MMKVUtils.get(TODAY, "")
        // 缓存数据
        val cache = MMKVUtils.get(title, "")

        // 若为今天存的，并且存在数据，则直接使用，只会请求一次
        if (today == DateTimeUtils.toDate(System.currentTimeMillis()) && cache != "") {
            val list = Gson().fromJson<List<String>>(cache, object : TypeToken<List<String>>() {}.type)
            wenAnAdapter.setNewData(list)
        } else if (title == Constant.wenAnTitle[0]) {
            showLoading()
            RequestAPIUtil.getMorningWords(lifecycleScope, NUMBER, {
                dataList = it
                wenAnAdapter.setNewData(it)
                MMKVUtils.save(Constant.wenAnTitle[0], Gson().toJson(it))
                // Only this category's success writes the date stamp that the cache check compares
                // against.
                MMKVUtils.save(TODAY, DateTimeUtils.toDate(System.currentTimeMillis()))
                stopLoading()
            }, { number ->
                showToast("第 $number 数据获取失败")
                // The failure callback receives a number and shows a toast for each call. The
                // loading indicator is hidden only when that number equals NUMBER (20), so any
                // other number leaves it showing.
                if (number == NUMBER) {
                    stopLoading()
                }
            })
        } else if (title == Constant.wenAnTitle[1]) {
            showLoading()
            RequestAPIUtil.getNightWords(lifecycleScope, NUMBER, {
                dataList = it
                wenAnAdapter.setNewData(it)
                MMKVUtils.save(Constant.wenAnTitle[1], Gson().toJson(it))
                stopLoading()
            }, { number ->
                showToast("第 $number 数据获取失败")
                if (number == NUMBER) {
                    stopLoading()
                }
            })
        } else if (title == Constant.wenAnTitle[2]) {
            showLoading()
            RequestAPIUtil.getChickenSoupWords(lifecycleScope, NUMBER, {
                dataList = it
                wenAnAdapter.setNewData(it)
                MMKVUtils.save(Constant.wenAnTitle[2], Gson().toJson(it))
                stopLoading()
            }, { number ->
                showToast("第 $number 数据获取失败")
                if (number == NUMBER) {
                    stopLoading()
                }
            })
        } else if (title == Constant.wenAnTitle[3]) {
            showLoading()
            RequestAPIUtil.getRainbowPiWords(lifecycleScope, NUMBER, {
                dataList = it
                wenAnAdapter.setNewData(it)
                MMKVUtils.save(Constant.wenAnTitle[3], Gson().toJson(it))
                stopLoading()
            }, { number ->
                showToast("第 $number 数据获取失败")
                if (number == NUMBER) {
                    stopLoading()
                }
            })
        }
    }

    private fun initAdapter() {
        binding.rvContent.adapter = wenAnAdapter
        // The clicked item's text is passed to the detail screen as its CONTENT extra.
        wenAnAdapter.setOnClickListener {
            goActivity(WenAnDetailActivity::class.java) {
                putExtra(WenAnDetailActivity.CONTENT, it)
            }
        }
        binding.rvContent.addItemDecoration(GridSpacingItemDecoration(2, 15, false))
    }

    /**
     * 初始化 TabLayout
     */
    private fun initTabLayout() {
        // 添加 TabLayout 的每个 Tab 的具体样式
        Constant.wenAnTitle.forEach {
            val tab = this@WenAnFragment.binding.tabLayout.newTab()
            val binding = ItemTabBinding.inflate(layoutInflater)
            tab.customView = binding.root
            binding.tvTitle.text = it
            // Only the first title starts in the selected color, matching the category that
            // initView loads.
            if (Constant.wenAnTitle.indexOf(it) == 0) {
                binding.tvTitle.setTextColor(resources.getColor(R.color.selected_tab))
            }
            this@WenAnFragment.binding.tabLayout.addTab(tab)
        }

        // 添加 Tab 切换、选中、未选中的处理
        this@WenAnFragment.binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as View).findViewById<TextView>(R.id.tv_title)
                    .setTextColor(this@WenAnFragment.resources.getColor(R.color.selected_tab))
                // The tab position maps to the right title because the tabs were added in
                // wenAnTitle order.
                initData(Constant.wenAnTitle[this@WenAnFragment.binding.tabLayout.selectedTabPosition])
            }

            // The cast relies on every tab having the custom view set in the loop above.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as View).findViewById<TextView>(R.id.tv_title)
                    .setTextColor(this@WenAnFragment.resources.getColor(R.color.unselected_tab))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }
}
