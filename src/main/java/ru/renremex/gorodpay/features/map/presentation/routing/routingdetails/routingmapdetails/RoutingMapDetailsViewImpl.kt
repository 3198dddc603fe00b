/*
 * Defines private padding values for route items: edge and inner.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails

private const val ROUTE_ITEM_EDGE_PADDING = 0
private const val ROUTE_ITEM_INNER_PADDING = 8
