/*
 * Pairs a ticket type label with its price, both held as resource strings.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.view

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

class BuyTicketTariffInfoItem(val ticketType: ResourceString, val price: ResourceString)
