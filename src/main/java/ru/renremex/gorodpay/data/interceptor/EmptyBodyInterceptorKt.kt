/*
 * Shared values for the empty-body interceptor: the sentinel for unknown length, the substitute
 * body and the codes treated as bodiless.
 */
package ru.renremex.gorodpay.data.interceptor

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * This equals what OkHttp's contentLength returns when the length is unknown, and it also stands
 * in for a null body.
 */
internal const val UNKNOWN_LENGTH = -1L

/**
 * A new empty `text/plain` body on each access.
 */
internal val emptyResponseBody: ResponseBody
    get() = "".toResponseBody("text/plain".toMediaType())

/**
 * Status codes [204 No Content, 205 Reset Content], whose responses carry no body.
 */
internal val emptyBodyHttpCodes: List<Int>
    get() = listOf(
        204,
        205
    )
