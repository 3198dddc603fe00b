/*
 * Declares a file-private constant holding the stop-list endpoint path root.
 */
@file:JvmName("StopListServiceKt")

package ru.renremex.gorodpay.stoplist.data

private const val ROOT = "mobile/StopList"
