/*
 * Remote calls that fetch and refresh anonymous tokens, and exchange an OpenAuthToken for OAuth2
 * information.
 */
package ru.ralveto.sdk.datalayer

import ru.ralveto.sdk.objects.AnonymToken
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken

internal interface IAnchorApi {

    fun fetchAnonymToken(params: Map<String, String>): AnonymToken

    fun refreshAnonymToken(token: AnonymToken): AnonymToken

    fun openAuth(params: Map<String, String>, token: OpenAuthToken): OAuth2Info

}
