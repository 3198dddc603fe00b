/*
 * Holds a Cicerone of AppRouter as its own type for routing child navigation.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main

import com.github.terrakok.cicerone.Cicerone
import ru.renremex.gorodpay.navigation.AppRouter

class RoutingChildCicerone(val value: Cicerone<AppRouter>)
