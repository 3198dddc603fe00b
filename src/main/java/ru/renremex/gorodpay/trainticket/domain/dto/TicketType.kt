/*
 * Only two ticket states exist, so a when expression over this type must cover both.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

enum class TicketType {
    Active, Used
}
