/*
 * Holds a shared integer code and a string key for the transport filter request.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory

const val TRANSPORT_FILTER_REQUEST_CODE = 1

const val TRANSPORT_FILTER_REQUEST_KEY = "qr_transport_filter_key"
