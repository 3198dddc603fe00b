/*
 * Lists the two stack strategies, NEW_ROOT and FORWARD, that callers choose between.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap

enum class ChoosePointOnMapObjectStackStrategy {
    NEW_ROOT,
    FORWARD
}
