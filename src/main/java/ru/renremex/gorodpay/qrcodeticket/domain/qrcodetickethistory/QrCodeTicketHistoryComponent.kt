/*
 * Declares an empty public interface for the ticket history component.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory

interface QrCodeTicketHistoryComponent
