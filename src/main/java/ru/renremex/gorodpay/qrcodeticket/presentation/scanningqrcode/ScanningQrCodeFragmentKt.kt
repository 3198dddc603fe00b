/*
 * Private delay of two seconds, expressed in milliseconds.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode

private const val MILLIS_UNTIL_NEXT_SCAN = 2_000L
