/*
 * An anchor app found on the device (an installed app of the sign-in service that already holds a
 * signed-in user) together with the OAuth2 parameters this app asks it to authorize with. Info
 * names the anchor's package and its user.
 */
package ru.ralveto.sdk.objects

data class AnchorApp(
    val info: Info,
    val parameters: AuthParameters
) {

    data class Info(
        val packageName: String,
        val user: User
    )

    data class User(
        val id: String,
        val name: String
    )
}
