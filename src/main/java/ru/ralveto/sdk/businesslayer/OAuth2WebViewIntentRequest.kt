/*
 * Sends the authorization URI, as a string, to the SDK's own WebActivity instead of an external
 * app, using the injected Context to build the Intent.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.content.Intent
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.presentationlayer.WebActivity

class OAuth2WebViewIntentRequest : AbstractOAuth2IntentRequest() {

    private val context: Context by GidServiceLocator.inject()

    override fun execute(): Intent {
        return WebActivity.createWebActivityIntent(context, createUri().toString())
    }

}
