/*
 * Gson targets for TianAPI replies; RequestAPIUtil checks code before it reads result.content.
 */
package com.chenwenlv.module_tianxing.bean

/**
 * Every TianAPI answer: code 200 on success, with its result.
 */
data class TianResponse<T>(val code: Int, val msg: String?, val result: T?)

data class WordsResult(val content: String)
