/*
 * The calls the SDK makes to the app's own backend, which finishes a sign-in on the app's behalf:
 * it exchanges an authorization code from the browser (oauth2Code) or from an anchor app
 * (authCode) for tokens, and revokes a token at logout. SimpleBackendApi is the default; an app may
 * pass its own class to GidSdk.initializeInternal.
 */
package ru.ralveto.sdk.datalayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.objects.OpenAuthToken

interface IBackendApi {

    @Throws(IOException::class, JSONException::class)
    fun oauth2Code(params: Map<String, String>): OpenAuthToken

    @Throws(IOException::class, JSONException::class)
    fun authCode(params: Map<String, String>): OpenAuthToken

    @Throws(IOException::class)
    fun revoke(params: Map<String, String>)
}
