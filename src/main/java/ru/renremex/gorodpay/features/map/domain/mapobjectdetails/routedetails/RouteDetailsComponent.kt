/*
 * Marker interface for the route details component; it declares no members.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails

interface RouteDetailsComponent
