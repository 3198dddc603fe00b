/*
 * Immutable client configuration; only clientId, baseUrl, backendBaseUrl, scope and deviceType are
 * required.
 */
package ru.ralveto.sdk.objects

/**
 * authUrl defaults to baseUrl when omitted.
 */
data class GidConfig(
    val clientId: String,
    val secret: String = "",
    val baseUrl: String,
    val authUrl: String = baseUrl,
    val backendBaseUrl: String,
    val scope: String,
    val deviceType: String,
    val anchorRedirectUri: String = "",
    val oauth2RedirectUri: String = "",
    val logoutRedirectUri: String = "",
    val anchorApps: List<String> = listOf(),
)
