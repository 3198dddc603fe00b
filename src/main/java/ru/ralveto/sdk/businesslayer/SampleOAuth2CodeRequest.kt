/*
 * Exchanges an OAuth2 authorization code through the app's backend (IBackendApi): the code with
 * the state it came back with, the redirect URI, the PKCE verifier kept by GidCipher, and this
 * install's app and device ids. The backend answers with the tokens only for a code issued with
 * that state and verifier.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.OpenAuthToken

internal class SampleOAuth2CodeRequest(code: String, state: String) : AbstractOAuth2CodeRequest(code, state) {

    private val backendApi: IBackendApi by GidServiceLocator.inject()

    override fun executeCustomRequest(params: Map<String, String>): OpenAuthToken =
        backendApi.oauth2Code(params)

    override fun createParams(): Map<String, String> = mapOf(
        "client_id" to config.clientId,
        "code" to code,
        "state" to state,
        "redirect_uri" to config.oauth2RedirectUri,
        "code_verifier" to cipher.verifier(),
        "app_id" to appId,
        "device_id" to deviceId
    )
}
