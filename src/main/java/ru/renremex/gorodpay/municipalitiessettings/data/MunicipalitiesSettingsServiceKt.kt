/*
 * Declares file-private root prefixes matching the three settings endpoint groups.
 */
package ru.renremex.gorodpay.municipalitiessettings.data

private const val ROOT_APP_SETTINGS = "mobile/AppSettings"
private const val ROOT_QR_CODE_SETTINGS = "mobile-qr/AppSettings"
private const val ROOT_RZD_SETTINGS = "mobile-rzd/AppSettings"
