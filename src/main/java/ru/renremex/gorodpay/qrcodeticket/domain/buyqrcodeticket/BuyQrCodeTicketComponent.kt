/*
 * Marker interface for the buy-ticket component; it declares no members.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

interface BuyQrCodeTicketComponent
