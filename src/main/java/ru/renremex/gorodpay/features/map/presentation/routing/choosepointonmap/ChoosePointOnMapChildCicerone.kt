/*
 * Wraps a Cicerone of AppRouter so the child navigation instance gets its own injectable type.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

import com.github.terrakok.cicerone.Cicerone
import ru.renremex.gorodpay.navigation.AppRouter

class ChoosePointOnMapChildCicerone(val value: Cicerone<AppRouter>)
