/*
 * Room row for the diary table. queryDiaryByYear matches year as a string.
 */
package com.lansadex.module_home.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "diary")
data class DiaryEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var year: String,
    var img: String
)
