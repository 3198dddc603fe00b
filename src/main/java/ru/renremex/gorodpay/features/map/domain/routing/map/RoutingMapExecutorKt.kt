/*
 * Two Long delays and two Float zoom values kept private to this file.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map

private const val SHOW_ROUTE_ON_MAP_FIRST_DELAY_MS = 300L

private const val CAMERA_POSITION_CHANGING_DELAY_MS = 1500L

private const val DEFAULT_PLACE_ZOOM = 15F

private const val MAX_REALTIME_TRANSPORT_ZOOM = 10F
