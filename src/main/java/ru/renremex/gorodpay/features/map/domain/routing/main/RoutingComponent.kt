/*
 * Declares an empty interface that adds no members of its own.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main

interface RoutingComponent
