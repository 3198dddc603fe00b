/*
 * Internal interface that declares no members of its own.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails

interface RoutingCarDetailsComponent {

}
