/*
 * Holds home-module constants: a cache-folder path for diary images, plus the titles and images
 * that WenAnAdapter shows.
 */
package com.lansadex.module_home

import com.blankj.utilcode.util.AppUtils
import com.lansadex.lib_base.app.BaseApplication
import java.io.File

object Constant {

    /**
     * This value is computed when Constant is first used, so BaseApplication.application must
     * already be set or the !! throws.
     */
    val diaryImageParentPath: String = BaseApplication.application!!.cacheDir.absolutePath + File.separator + AppUtils.getAppName() + "_diary_image"

    val wenAnTitle = listOf("早安心语", "晚安心语", "毒鸡汤", "彩虹屁")
    val wenAnImg = listOf(
        R.mipmap.pic_wanan1,
        R.mipmap.pic_wanan2,
        R.mipmap.pic_wanan3,
        R.mipmap.pic_wanan4,
        R.mipmap.pic_wanan5,
        R.mipmap.pic_wanan6
    )
}
