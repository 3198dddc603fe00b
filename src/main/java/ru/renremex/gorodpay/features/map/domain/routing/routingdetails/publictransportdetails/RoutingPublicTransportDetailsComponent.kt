/*
 * Component interface that declares no members, so it exposes nothing.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails

interface RoutingPublicTransportDetailsComponent {

}
