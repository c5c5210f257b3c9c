/*
 * Links the birthday screens to the Room DAO and to a remote lunar-date lookup. All work runs in
 * viewModelScope, and results come back through callbacks.
 */
package com.lansadex.module_home.model

import androidx.lifecycle.viewModelScope
import com.chenwenlv.module_tianxing.RequestAPIUtil
import com.chenwenlv.module_tianxing.bean.calendar.LunarResult
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.room.BirthdayEntity
import com.lansadex.module_home.room.DiaryDao
import com.lansadex.module_home.room.DiaryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class BirthdayVM : BaseViewModel() {

    /**
     * The database is looked up only when the first query or insert runs.
     */
    private val dao: DiaryDao by lazy {
        DiaryDatabase.getInstance().dao
    }

    fun getAllBirData(callback: (List<BirthdayEntity>) -> Unit) {
        viewModelScope.launch {
            // collectLatest keeps collecting, so the callback runs for every emission of the
            // query, not just once, until viewModelScope is cancelled.
            dao.queryAllBirthday().collectLatest {
                callback(it)
            }
        }
    }

    fun insertBirData(birthdayEntity: BirthdayEntity) {
        viewModelScope.launch {
            dao.insertBirthday(birthdayEntity)
        }
    }

    /**
     * 农历转换
     */
    fun getLunarInfo(date: String, type: Int, callback: (Boolean, LunarResult?) -> Unit) {
        showLoading()
        viewModelScope.launch {
            // runCatching turns a thrown request error into a null response, which then takes the
            // failure branch.
            val resp = runCatching {
                RequestAPIUtil.api.getLunarBeans(
                    "YOUR_TIANXING_API_KEY",
                    date,
                    type
                )
            }.getOrNull()
            // Loading stops before the branch, so the indicator clears on both success and
            // failure.
            stopLoading()
            // Only code 200 counts as success. Any other code, or a failed request, reports false
            // with a null result.
            if (resp?.code == 200) {
                withContext(Dispatchers.Main) {
                    callback.invoke(true, resp.result)
                }
            } else {
                callback.invoke(false, null)
                withContext(Dispatchers.Main) {
                    showToast("农历转换失败,请重试")
                }

            }
        }
    }

}
