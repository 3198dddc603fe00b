/*
 * Builds a TaxiRoute from a car route, reusing its id and duration and attaching the given taxi
 * info.
 */
@file:JvmName("TaxiRouteKt")

package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.internaldto

import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.internaldto.CarRoute

fun CarRoute.toTaxiRoute(info: TaxiInfo) = TaxiRoute(id, duration, info)
