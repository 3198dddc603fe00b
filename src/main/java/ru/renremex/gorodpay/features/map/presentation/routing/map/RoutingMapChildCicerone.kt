/*
 * Holds the Cicerone for the routing map's child router, as RoutingMapDIModule provides it.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map

import com.github.terrakok.cicerone.Cicerone
import ru.renremex.gorodpay.navigation.AppRouter

class RoutingMapChildCicerone(
    val value: Cicerone<AppRouter>,
)
