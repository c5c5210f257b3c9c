/*
 * Lets the user add or edit a named birthday. A wheel picker fills in the birthday text and its
 * epoch millis. The add button checks the input, then chains two getLunarInfo calls on the view
 * model: the first finds the lunar date of the chosen day, and the second resolves that lunar
 * month and day in the current year. The resulting BirthdayEntity is inserted through the view
 * model and the screen closes. A JSON entity under BEAN prefills the form and sets the button to
 * "保存", which makes the saved entity reuse its id.
 */
package com.lansadex.module_home.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_home.R
import com.lansadex.module_home.databinding.ActivityAddBirthdayBinding
import com.lansadex.module_home.model.BirthdayVM
import com.lansadex.module_home.room.BirthdayEntity
import com.google.gson.Gson
import java.util.Calendar

class AddBirthdayActivity :
    BaseActivity<BirthdayVM, ActivityAddBirthdayBinding>(ActivityAddBirthdayBinding::inflate, BirthdayVM::class.java) {
    private val thisDate = Calendar.getInstance()
    /**
     * The earliest selectable date is January 1st, one hundred years before today; Calendar months
     * are zero-based.
     */
    private val startDate = Calendar.getInstance().apply { set(thisDate.get(Calendar.YEAR) - 100, 0, 1) }
    /**
     * Index into dateTypes, where 0 means solar and 1 means lunar; it only changes how the picker
     * displays dates.
     */
    private var dateType = 0
    /**
     * The custom layout's buttons refer back to timePicker, which works because they can only be
     * clicked after the lazy value has been built.
     */
    private val timePicker: TimePickerView by lazy {
        TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            binding.tvChooseBirthday.text = DateTimeUtils.toDate(date.time)
            dateLong = date.time
        })
            .setLayoutRes(R.layout.dialog_choose_year) { view ->
                view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                    timePicker.dismiss()
                    // returnData passes the wheel's current date to the select listener above,
                    // which updates both the text and dateLong.
                    timePicker.returnData()
                }
                view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    timePicker.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(startDate, thisDate)
            .setDate(thisDate)
            .setOutSideCancelable(false)
            .setContentTextSize(16)
            .isCenterLabel(false)
            .setTextColorCenter(Color.parseColor("#6A718D"))
            .setBgColor(Color.parseColor("#00000000"))
            .setLineSpacingMultiplier(3.0f)
            .setGravity(Gravity.CENTER)
            .isDialog(false)
            .isCyclic(true)
            .build()
    }
    private var dateLong = 0L
    /**
     * Set only when the intent carries BEAN; the id is read below only when the button says "保存",
     * which is set in that same branch.
     */
    lateinit var birthdayEntity: BirthdayEntity
    override fun initView() {
        initInformationFlowAd(binding.ad)
        setRootStatusBarPadding()
        intent.getStringExtra(BEAN)?.let {
            birthdayEntity = Gson().fromJson(it, BirthdayEntity::class.java)
            binding.tvAdd.text = "保存"
            binding.etName.setText(birthdayEntity.name)
            dateLong = birthdayEntity.date
            binding.tvChooseBirthday.text = DateTimeUtils.toDate(birthdayEntity.date)
        }
        binding.ivSwitchDateType.setOnClickListener {
            dateType = if (dateType == 0) {
                1
            } else {
                0
            }
            binding.tvDateType.text = dateTypes[dateType]
        }
        binding.tvChooseBirthday.setOnClickListener {
            // Lunar mode is applied each time the picker opens, so a toggle takes effect the next
            // time it is shown.
            timePicker.setLunarCalendar(dateType != 0)
            timePicker.show()
        }
        binding.tvAdd.setOnClickListener {
            if (binding.etName.text.isEmpty()) {
                showToast("请输入称呼")
                return@setOnClickListener
            }
            if (binding.tvChooseBirthday.text == "请选择生日") {
                showToast("请选择生日")
                return@setOnClickListener
            }
            model?.getLunarInfo(binding.tvChooseBirthday.text.toString(), 0) { isSuccess, info ->
                if (isSuccess) {
                    // The lunar birthday's month and day in the current year
                    val currentLunarDate = "${DateTimeUtils.currentYear()}-${info!!.lunardate.substringAfter("-")}"
                    // Only the year part before the first dash of lunardate was replaced. If
                    // either lookup fails, nothing happens: there is no toast and the screen stays
                    // open.
                    model?.getLunarInfo(currentLunarDate, 1) { isCurrentSuccess, currentInfo ->
                        if (isCurrentSuccess) {
                            // The stored date stays the original dateLong, while the gregorian
                            // date and lunar text come from the current-year lookup.
                            val bir = BirthdayEntity(
                                if (binding.tvAdd.text == "保存") {
                                    birthdayEntity.id
                                } else {
                                    null
                                },
                                binding.etName.text.trim().toString(),
                                dateLong,
                                currentInfo!!.gregoriandate,
                                "${currentInfo.lubarmonth}${currentInfo.lunarday}",
                                currentLunarDate
                            )
                            model?.insertBirData(bir)
                            showToast("添加成功")
                            // The screen finishes right after the insert is requested, without
                            // waiting for any result.
                            finish()
                        }
                    }
                }
            }
        }
    }


    companion object {
        const val BEAN = "bean"
        private val dateTypes = listOf("公历", "农历")
    }
}
