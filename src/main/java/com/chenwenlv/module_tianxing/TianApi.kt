/*
 * Retrofit interface for the TianAPI endpoints used here. Both are suspend calls, so the caller's
 * coroutine waits without blocking, and Gson decodes each body into a TianResponse.
 */
package com.chenwenlv.module_tianxing

import com.chenwenlv.module_tianxing.bean.TianResponse
import com.chenwenlv.module_tianxing.bean.WordsResult
import com.chenwenlv.module_tianxing.bean.calendar.LunarResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TianApi {
    /**
     * type 0 converts a gregorian date to the lunar one, type 1 a lunar date to the gregorian one.
     */
    @GET("lunar/index")
    suspend fun getLunarBeans(
        @Query("key") key: String,
        @Query("date") date: String,
        @Query("type") type: Int
    ): TianResponse<LunarResult>

    /**
     * One sentence of a one-sentence service (zaoan, wanan, dujitang, caihongpi).
     */
    @GET("{service}/index")
    suspend fun getWords(@Path("service") service: String, @Query("key") key: String): TianResponse<WordsResult>
}
