/*
 * Room access to both tables. Inserts replace any row that has the same primary key. The list
 * queries return Flows that emit again on table changes, while the year lookup returns one
 * snapshot synchronously.
 */
package com.lansadex.module_home.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface DiaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDiary(diaryEntity: DiaryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBirthday(birthdayEntity: BirthdayEntity)

    @Delete
    suspend fun deleteDiary(diaryEntity: DiaryEntity)

    @Query("SELECT * FROM diary")
    fun queryAllDiary(): Flow<List<DiaryEntity>>

    @Query("SELECT * FROM birthday")
    fun queryAllBirthday(): Flow<List<BirthdayEntity>>

    @Query("SELECT * FROM diary WHERE year = :year")
    fun queryDiaryByYear(year: String): List<DiaryEntity>
}
