/*
 * Gets the web-session cookies to start the sign-in page with: those of the primary anchor app,
 * or else the ones this app's WebActivity kept after its last sign-in page; with neither it fails.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import ru.ralveto.sdk.GidAnchorInfoProvider
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.datalayer.CookieController

class FetchAnchorCookiesRequest : AbstractRequest<String>() {

    private val context: Context by GidServiceLocator.inject()
    private val anchorInfoProvider = GidAnchorInfoProvider()

    override fun execute(): String {
        val anchorCookies = anchorInfoProvider.findPrimaryAnchorApp()
            ?.let { anchorInfoProvider.fetchCookies(it) }
        // WebActivity keeps the cookies under the base URL resource, so they are read back by it.
        return anchorCookies
            ?: CookieController.savedCookies(context.getString(R.string.gid_base_url))
            ?: throw IllegalStateException("Anchor cookies not found")
    }
}
