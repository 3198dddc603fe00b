/*
 * Moves web-session cookies between the WebView's CookieManager and the SDK. saveCookies keeps the
 * cookies the WebView holds for a URL in the SDK's preferences (under that URL), loadCookies sets a
 * "name=value; name2=value2" string on the CookieManager for a URL, and savedCookies reads back what
 * was kept.
 */
package ru.ralveto.sdk.datalayer

import android.content.SharedPreferences
import android.webkit.CookieManager
import androidx.core.content.edit
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory

object CookieController {

    private const val PREFERENCES_NAME = "GidCookies"

    /**
     * Opened on each call from the locator's current factory, so a re-initialized SDK reads the
     * preferences of its own context.
     */
    private val preferences: SharedPreferences
        get() = GidServiceLocator.inject(PrefsFactory::class.java).create(PREFERENCES_NAME)

    /**
     * With no cookies for the URL the kept value is left as it was.
     */
    fun saveCookies(url: String) {
        val cookies = CookieManager.getInstance().getCookie(url) ?: return
        preferences.edit {
            putString(url, cookies)
        }
    }

    fun loadCookies(url: String, cookies: String) {
        val cookieManager = CookieManager.getInstance()
        cookies.split(';')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { cookieManager.setCookie(url, it) }
        cookieManager.flush()
    }

    fun savedCookies(url: String): String? = preferences.getString(url, null)
}
