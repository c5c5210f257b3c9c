/*
 * Room row for the birthday table. id stays null until insert, when SQLite assigns it.
 */
package com.lansadex.module_home.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "birthday")
data class BirthdayEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var name: String,
    var date: Long,
    var dateCurrentYear: String,
    var lunarDate: String,
    var lunarDateCurrentYear: String
)
