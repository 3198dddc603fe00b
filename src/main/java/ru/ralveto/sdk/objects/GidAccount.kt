/*
 * A signed-in account: the account name (the user's phone, cleared to "+7..." form) and the
 * OpenAuthToken it got at sign-in.
 */
package ru.ralveto.sdk.objects

data class GidAccount(
    val name: String,
    val token: OpenAuthToken
)
