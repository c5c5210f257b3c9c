/*
 * Gives screens access to the diary table through DiaryDao. Each method launches in
 * viewModelScope, so its work is cancelled when the view model is cleared. Results come back
 * through callbacks.
 */
package com.lansadex.module_home.model

import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home.room.DiaryDao
import com.lansadex.module_home.room.DiaryDatabase
import com.lansadex.module_home.room.DiaryEntity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DiaryVM : BaseViewModel() {
    private val dao: DiaryDao by lazy {
        DiaryDatabase.getInstance().dao
    }

    /**
     * The callback runs again each time the diary table changes, until the view model is cleared.
     */
    fun getAllDiaryData(callback: (List<DiaryEntity>) -> Unit) {
        viewModelScope.launch {
            dao.queryAllDiary().collectLatest {
                callback(it)
            }
        }
    }

    fun insertDiary(diaryEntity: DiaryEntity) {
        viewModelScope.launch {
            dao.insertDiary(diaryEntity)
        }
    }

    fun deleteDiary(diaryEntity: DiaryEntity) {
        viewModelScope.launch {
            dao.deleteDiary(diaryEntity)
        }
    }

    fun getDiaryByYear(year: String, callback: (List<DiaryEntity>) -> Unit) {
        viewModelScope.launch {
            // queryDiaryByYear is not suspending, so it runs on viewModelScope's main dispatcher.
            // Room accepts this only because the database allows main-thread queries.
            val list = dao.queryDiaryByYear(year)
            callback(list)
        }
    }
}
