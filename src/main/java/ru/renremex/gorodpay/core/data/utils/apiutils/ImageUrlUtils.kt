/*
 * Builds absolute image URLs by prefixing the base URL and static/ to a relative path. It also
 * builds story preview URLs that wrap that absolute URL in a resize path containing two %d
 * placeholders for width and height.
 */
package ru.renremex.gorodpay.core.data.utils.apiutils

/**
 * No separator is inserted between baseUrl and static/. A null baseUrl returns url unchanged.
 */
fun getImageAbsoluteUrl(baseUrl: String?, url: String): String {
    return baseUrl?.let {
        baseUrl + "static/" + url
    } ?: url
}

/**
 * For base B and a.png, the result is B + rx/insecure/fill/%d/%d/sm/0/plain/ + B + static/a.png. A
 * null base returns url as given, and a null url always yields null.
 */
fun getStoryPreviewUrl(baseUrl: String?, url: String?): String? {
    return baseUrl?.let {
        getStoryPreviewFullUrlTemplate(baseUrl, url)
    } ?: url
}

private fun getStoryPreviewFullUrlTemplate(baseUrl: String, url: String?): String? {
    return url?.let {
        val absoluteUrl = getImageAbsoluteUrl(baseUrl, it)
        getStoryPreviewUrlTemplate(baseUrl, absoluteUrl)
    }
}

/**
 * Builds a resizing preview URL template with width and height placeholders.
 */
private fun getStoryPreviewUrlTemplate(baseUrl: String, url: String): String {
    return baseUrl + "rx/insecure/fill/%d/%d/sm/0/plain/" + url
}
