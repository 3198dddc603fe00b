/*
 * Exchanges an OAuth2 authorization code straight at the sign-in service's token endpoint: the
 * standard form params (grant type, code, redirect URI, client id and secret) with the PKCE
 * verifier kept by GidCipher when the browser intent was made.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.objects.OpenAuthToken

internal class GidOAuth2CodeRequest(code: String, state: String) : AbstractOAuth2CodeRequest(code, state) {

    override fun executeCustomRequest(params: Map<String, String>): OpenAuthToken =
        gidApi.oauth2Code(params) ?: throw IllegalStateException("Token does not exists")

    override fun createParams(): Map<String, String> = mapOf(
        "grant_type" to "authorization_code",
        "code" to code,
        "redirect_uri" to config.oauth2RedirectUri,
        "client_id" to config.clientId,
        "client_secret" to config.secret,
        "code_verifier" to cipher.verifier()
    )
}
