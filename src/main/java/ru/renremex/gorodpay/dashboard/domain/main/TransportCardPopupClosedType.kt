/*
 * Three values naming how a transport-card popup closed: added, replenished or unrecorded.
 */
package ru.renremex.gorodpay.dashboard.domain.main

enum class TransportCardPopupClosedType {
    ADDED,
    REPLENISHED,
    UNRECORDED,
}
