package com.chenwenlv.module_tianxing.bean.calendar

/**
 * TianAPI's lunar conversion: gregoriandate as yyyy-MM-dd, lunardate as year-month-day, lubarmonth
 * and lunarday in Chinese (八月, 十五).
 */
data class LunarResult(
    val gregoriandate: String,
    val lunardate: String,
    val lubarmonth: String,
    val lunarday: String
)
