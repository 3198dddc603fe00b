/*
 * Holds file-private camera delay and zoom constants, both delays 1500 ms, next to the executor
 * class declaration.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap

private const val CAMERA_POSITION_CHANGING_FOR_REGION_DELAY_MS = 1500L
private const val CAMERA_POSITION_CHANGING_DELAY_MS = 1500L

private const val DEFAULT_PLACE_ZOOM = 15f
private const val DEFAULT_REGION_ZOOM = 7f
private const val MAX_REALTIME_TRANSPORT_ZOOM = 10f

internal class ChoosePointOnMapExecutor
