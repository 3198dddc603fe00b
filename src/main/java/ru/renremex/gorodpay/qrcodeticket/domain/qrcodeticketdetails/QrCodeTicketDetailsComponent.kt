/*
 * Declares an empty marker interface with no members for the details component.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails

interface QrCodeTicketDetailsComponent
