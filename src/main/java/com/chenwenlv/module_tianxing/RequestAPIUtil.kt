/*
 * Fetches short sentences from the one-sentence TianAPI services and hands them to the caller's
 * callbacks. Each public getter only picks the service path and calls getWords. getWords launches
 * one coroutine in the caller's scope and calls api.getWords once per wanted sentence, one call
 * after another. The Retrofit client behind api is built on first use and then shared by every
 * call, so tianapi.url must be set before that first use to take effect.
 */
package com.chenwenlv.module_tianxing

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RequestAPIUtil {
    /**
     * Sent as the key query parameter of every words request.
     */
    private const val KEY = "YOUR_TIANXING_API_KEY"

    /**
     * The service's address: TianAPI itself unless the system property tianapi.url names another.
     */
    val api: TianApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("tianapi.url", "https://apis.tianapi.com/")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TianApi::class.java)
    }

    fun getMorningWords(scope: CoroutineScope, number: Int, onSuccess: (List<String>) -> Unit, onFail: (Int) -> Unit) =
        getWords("zaoan", scope, number, onSuccess, onFail)

    fun getNightWords(scope: CoroutineScope, number: Int, onSuccess: (List<String>) -> Unit, onFail: (Int) -> Unit) =
        getWords("wanan", scope, number, onSuccess, onFail)

    fun getChickenSoupWords(scope: CoroutineScope, number: Int, onSuccess: (List<String>) -> Unit, onFail: (Int) -> Unit) =
        getWords("dujitang", scope, number, onSuccess, onFail)

    fun getRainbowPiWords(scope: CoroutineScope, number: Int, onSuccess: (List<String>) -> Unit, onFail: (Int) -> Unit) =
        getWords("caihongpi", scope, number, onSuccess, onFail)

    /**
     * The service gives one sentence a call, so it is called number times in the scope: each failed
     * call's 1-based number goes to onFail, then the sentences got (if any) to onSuccess.
     */
    private fun getWords(
        service: String,
        scope: CoroutineScope,
        number: Int,
        onSuccess: (List<String>) -> Unit,
        onFail: (Int) -> Unit
    ) = scope.launch {
        val words = mutableListOf<String>()
        for (index in 1..number) {
            val content = try {
                // A reply counts only when it has code 200 and a result; any other code, a missing
                // result, or a thrown network or parsing error becomes null here and so leads to
                // one onFail call.
                api.getWords(service, KEY).takeIf { it.code == 200 }?.result?.content
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (content == null) onFail(index) else words.add(content)
        }
        // Example: with number 3 and only the second call failing, onFail(2) runs, then onSuccess
        // gets two sentences. When every call fails, onSuccess is skipped, and a number of 0 or
        // less calls neither callback.
        if (words.isNotEmpty()) onSuccess(words)
    }
}
