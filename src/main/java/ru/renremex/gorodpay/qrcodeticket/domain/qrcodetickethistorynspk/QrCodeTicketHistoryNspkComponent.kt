/*
 * Empty internal marker interface that declares no members of its own.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk

interface QrCodeTicketHistoryNspkComponent
