/*
 * String helpers for tracking redirect links: they detect such links, pull out the deep link name
 * and add a parameter that turns off the script redirect.
 */
package ru.renremex.gorodpay.coreui.linking

private const val APPMETRICA_REDIRECT_1 = "appmetrica.yandex.com"
private const val APPMETRICA_REDIRECT_2 = "appmetrika.yandex.com"
private const val APPMETRICA_REDIRECT_3 = "appmetrica.yandex.ru"
private const val APPMETRICA_REDIRECT_4 = "appmetrika.yandex.ru"
private const val OFF_JAVA_SCRIPT_REDIRECT = "appmetrica_js_redirect=0"
private const val DEEPLINK_NAME = "deeplink_name="
private const val AMPERSAND = "&"

/**
 * This is a case-sensitive substring check, so a listed host matches anywhere in the string.
 */
fun String.isTrackingLink() = with(this) {
    contains(APPMETRICA_REDIRECT_1) ||
            contains(APPMETRICA_REDIRECT_2) ||
            contains(APPMETRICA_REDIRECT_3) ||
            contains(APPMETRICA_REDIRECT_4)
}

/**
 * Returns the text after the first deeplink_name= up to the next ampersand, so
 * x?deeplink_name=cards&a=1 gives cards.
 */
fun String.getDeepLink() = with(this) {
    if (contains(DEEPLINK_NAME)) {
        val appStartPath = split(DEEPLINK_NAME)
        if (appStartPath.size == 1) null
        else appStartPath[1].split(AMPERSAND)[0]
    } else {
        null
    }
}

/**
 * Always joins with an ampersand, so the string should already have a query part.
 */
fun String.addOffJavaScriptRedirect() = "${this}${AMPERSAND}${OFF_JAVA_SCRIPT_REDIRECT}"
