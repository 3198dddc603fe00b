/*
 * Holds only a private constant of 100, visible within this file alone.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails

private const val INIT_DELAY = 100L
