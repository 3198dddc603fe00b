/*
 * File-private constants: a card type tag, a ride page size and a summary month span.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory

private const val QR_CARD_TYPE = "QrTpsVirtualCard"

private const val RIDES_PAGE_SIZE = 60

private const val MONTH_FOR_SUMMARY = 1
