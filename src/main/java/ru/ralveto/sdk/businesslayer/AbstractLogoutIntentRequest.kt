/*
 * Builds the logout URI on the configured auth host, with the stored OAuth2 ID token as the hint
 * and the configured logout redirect URI; subclasses turn it into an Intent.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Intent
import android.net.Uri
import ru.ralveto.sdk.datalayer.GidAccountPreferences

abstract class AbstractLogoutIntentRequest : AbstractRequest<Intent>() {

    private val baseUrl = config.authUrl + REQUEST_LOGOUT

    fun createUri(): Uri {
        // With no stored ID token the hint parameter is still sent, with an empty value.
        val token = GidAccountPreferences.getCurrentOauth2IdToken() ?: ""
        return Uri.parse(baseUrl)
                .buildUpon()
                .appendQueryParameter(PARAM_ID_TOKEN_HINT, token)
                .appendQueryParameter(PARAM_POST_LOGOUT_REDIRECT_URI, config.logoutRedirectUri)
                .build()
    }

    companion object {
        private const val REQUEST_LOGOUT = "/oauth2/sessions/logout"
        private const val PARAM_ID_TOKEN_HINT = "id_token_hint"
        private const val PARAM_POST_LOGOUT_REDIRECT_URI = "post_logout_redirect_uri"
    }

}
