/*
 * Enumerates the two route tabs, RECENT and FAVORITES.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main.internaldto

enum class RouteTab {
    RECENT,
    FAVORITES
}
