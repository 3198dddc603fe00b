/*
 * Declares an empty marker interface for this routing map details feature.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails

interface RoutingMapDetailsComponent
