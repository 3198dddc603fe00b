/*
 * Empty interface with no members to implement.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk

interface BuyQrCodeTicketNspkComponent
