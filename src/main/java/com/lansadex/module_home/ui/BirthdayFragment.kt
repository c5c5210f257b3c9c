/*
 * Lists saved birthdays, showing each person's name, lunar birthday, this year's Gregorian date
 * and the time left until that date. initView sets up the ad slot and then the adapter.
 * initAdapter loads every entry through the view model and hands the list to the adapter. The add
 * icon and the empty view's add button both open AddBirthdayActivity. While a row is bound, a date
 * that has passed triggers a lookup of next year's lunar date, and the updated entity is saved.
 */
package com.lansadex.module_home.ui

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.EmptyBirthdateBinding
import com.lansadex.module_home.databinding.FragmentBirthdayBinding
import com.lansadex.module_home.databinding.ItemBirthdayBinding
import com.lansadex.module_home.model.BirthdayVM
import com.lansadex.module_home.room.BirthdayEntity
import com.lansadex.module_home.ui.activity.AddBirthdayActivity
import com.google.gson.Gson

class BirthdayFragment : BaseFragment<BirthdayVM, FragmentBirthdayBinding>(
    FragmentBirthdayBinding::inflate,
    BirthdayVM::class.java
) {

    private val birthdayAdapter : BindingRvAdapter<BirthdayEntity , ItemBirthdayBinding> by lazy {
        // bindEmpty receives the empty layout set in initAdapter, so EmptyBirthdateBinding must
        // match R.layout.empty_birthdate.
        AdapterUtils.createBindingAdapter<BirthdayEntity, ItemBirthdayBinding>(bindEmpty = {
            val tvAdd = EmptyBirthdateBinding.bind(it).tvAdd
            tvAdd.setOnClickListener {
                this@BirthdayFragment.goActivity(AddBirthdayActivity::class.java)
            }

        }) { holder, bean ->
            // 今年的生日已过时，按明年的农历日期重新换算并保存
            val currentTimeMillis = System.currentTimeMillis()
            // Once this year's date has passed (the day itself still counts as due), the stored
            // entity is recomputed and saved; the row shows it as it is until the list updates.
            if (currentTimeMillis >= DateTimeUtils.toTimestamp(bean.dateCurrentYear) + DateTimeUtils.DAY) {
                // Keeps everything after the first "-" of the stored lunar date (month and day)
                // and puts next year in front of it.
                val lunarDateNextYear = (DateTimeUtils.currentYear() + 1).toString() + "-" + bean.lunarDateCurrentYear.substringAfter("-")
                model?.getLunarInfo(lunarDateNextYear,1){
                    isOk, lunarResult ->
                    if (isOk) {
                        // The non-null assertion relies on the lookup giving a result whenever
                        // isOk is true.
                        val result = lunarResult!!
                        // Reuses bean.id, name and date so that the saved record refers to the
                        // same birthday with only the yearly fields replaced.
                        model?.insertBirData(BirthdayEntity(
                            id = bean.id,
                            name = bean.name,
                            date = bean.date,
                            dateCurrentYear = result.gregoriandate,
                            lunarDate = result.lubarmonth + result.lunarday,
                            lunarDateCurrentYear = lunarDateNextYear
                        ))
                    }
                }
            }
            holder.binding.tvName.text = bean.name
            holder.binding.tvLunarDate.text = "农历生日：${bean.lunarDate}"
            // Drops the year part and shows only the part after the first "-".
            holder.binding.tvDate.text = "公历生日：${bean.dateCurrentYear.substringAfter("-")}"
            // Uses the same currentTimeMillis as the check above, so the due test and the shown
            // difference refer to one instant.
            holder.binding.tvDay.text =
                DateTimeUtils.calculateTimeDifferenceToDate1(
                    currentTimeMillis,
                    DateTimeUtils.toTimestamp(bean.dateCurrentYear)
                )
        }
    }

    override fun initView() {
        initInformationFlowAd(binding.ad)

        initAdapter()

        binding.ivAdd.setOnClickListener {
            this.goActivity(AddBirthdayActivity::class.java)
        }
    }

    private fun initAdapter() {
        birthdayAdapter.setEmptyView(R.layout.empty_birthdate)
        binding.rv.adapter = birthdayAdapter
        model?.getAllBirData {
            // The top add icon is hidden while the list is empty, because the empty view then
            // offers its own add button.
            if (it.isEmpty()) binding.ivAdd.hide() else binding.ivAdd.show()
            birthdayAdapter.setNewData(it)
        }

        birthdayAdapter.setOnClickListener {
            this.goActivity(AddBirthdayActivity::class.java) {
                // Passing the entity as JSON under BEAN opens the editor on it; adding new sends
                // no extra.
                putExtra(AddBirthdayActivity.BEAN, Gson().toJson(it))
            }
        }
    }
}
