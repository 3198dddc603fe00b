/*
 * Reads the success and fail return addresses from the back_url_s and back_url_f query parameters
 * of a web-action url. When a parameter is absent, each function falls back to its own fixed
 * default address.
 */
package ru.renremex.gorodpay.webaction.domain

import android.net.Uri

private const val SUCCESS_QUERY_PARAMETER = "back_url_s"
private const val SUCCESS_URL_DEFAULT_VALUE = "https://success"
private const val FAIL_QUERY_PARAMETER = "back_url_f"
private const val FAIL_URL_DEFAULT_VALUE = "https://fail"

/**
 * Получить ссылку на успешное выполнение действия
 */
fun String.extractSuccessUrl(): String {
    return getQueryParameter(this, SUCCESS_QUERY_PARAMETER, SUCCESS_URL_DEFAULT_VALUE)
}

/**
 * Получить ссылку на неуспешное выполнение действия
 */
fun String.extractFailUrl(): String {
    return getQueryParameter(this, FAIL_QUERY_PARAMETER, FAIL_URL_DEFAULT_VALUE)
}

/**
 * Извлечь значение из query параметров uri
 */
private fun getQueryParameter(
    url: String,
    key: String,
    defaultValue: String
): String {
    // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs such as
    // a mailto link. That case is treated like a missing parameter, so the default is returned.
    val value = try {
        Uri.parse(url).getQueryParameter(key)
    } catch (e: UnsupportedOperationException) {
        null
    }
    return value ?: defaultValue
}
