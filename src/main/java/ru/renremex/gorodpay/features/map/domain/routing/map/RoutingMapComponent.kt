/*
 * Empty marker interface that declares no members to implement.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

interface RoutingMapComponent
