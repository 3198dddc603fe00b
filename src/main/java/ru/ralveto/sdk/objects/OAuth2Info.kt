/*
 * The authorization code and state taken from a redirect URI.
 */
package ru.ralveto.sdk.objects

data class OAuth2Info(
    val code: String,
    val state: String
)
