/*
 * Marker interface for the route-point editing component; it declares no members.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints

interface ChangeRoutePointsComponent
