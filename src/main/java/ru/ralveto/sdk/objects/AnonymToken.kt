/*
 * A token issued to the app before any user signs in, with the refresh token that renews it.
 */
package ru.ralveto.sdk.objects

data class AnonymToken(
    val accessToken: String,
    val refreshToken: String
)
