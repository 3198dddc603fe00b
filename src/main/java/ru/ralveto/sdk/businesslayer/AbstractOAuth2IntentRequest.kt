/*
 * Builds the OAuth2 authorization URI with PKCE parameters. Client, redirect URI and scope come
 * from config, and nonce and state are fresh random strings on each call. The code challenge comes
 * from the injected cipher, and subclasses wrap the URI in a browser or WebView Intent.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Intent
import android.net.Uri
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidUtils

abstract class AbstractOAuth2IntentRequest : AbstractRequest<Intent>() {

    private val cipher: GidCipher by GidServiceLocator.inject()
    private val baseUrl = config.authUrl + REQUEST_OAUTH2_AUTH

    fun createUri(): Uri {
        // encrypt() is called on the same cipher before challenge() is read; keep this order when
        // changing the parameter list.
        cipher.encrypt()
        return Uri.parse(baseUrl)
                .buildUpon()
                .appendQueryParameter("client_id", config.clientId)
                .appendQueryParameter("redirect_uri", config.oauth2RedirectUri)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", config.scope)
                .appendQueryParameter("nonce", GidUtils.createRandomString())
                .appendQueryParameter("state", GidUtils.createRandomString())
                .appendQueryParameter("code_challenge", cipher.challenge())
                .appendQueryParameter("code_challenge_method", "S256")
                .build()
    }

    companion object {
        private const val REQUEST_OAUTH2_AUTH = "/oauth2/auth"
    }

}
