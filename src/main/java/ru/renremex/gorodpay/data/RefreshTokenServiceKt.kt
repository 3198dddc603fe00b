/*
 * Declares a file-private "refresh_token" grant type constant.
 */
package ru.renremex.gorodpay.data

private const val GRANT_TYPE = "refresh_token"
