/*
 * Empty marker interface for the pedestrian route details component.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails

interface RoutingPedestrianDetailsComponent
