/*
 * Exchanges an authorization code an anchor app returned for the given phone through the app's
 * backend (IBackendApi.authCode): as SampleOAuth2CodeRequest, with the phone (cleared to "+7..."
 * form) and the anchor redirect URI the code was issued for.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.OpenAuthToken

internal class SampleAuthCodeRequest(
    private val phone: String,
    code: String,
    state: String
) : AbstractOAuth2CodeRequest(code, state) {

    private val backendApi: IBackendApi by GidServiceLocator.inject()

    override fun executeCustomRequest(params: Map<String, String>): OpenAuthToken =
        backendApi.authCode(params)

    override fun createParams(): Map<String, String> = mapOf(
        "client_id" to config.clientId,
        "phone" to GidUtils.clearPhone(phone),
        "code" to code,
        "state" to state,
        "redirect_uri" to config.anchorRedirectUri,
        "code_verifier" to cipher.verifier(),
        "app_id" to appId,
        "device_id" to deviceId
    )
}
