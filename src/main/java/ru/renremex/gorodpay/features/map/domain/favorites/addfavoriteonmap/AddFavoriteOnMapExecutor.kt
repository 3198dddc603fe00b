/*
 * File-private zoom levels and camera-change delays; the region delay and the other camera delay
 * are both 1500 ms.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap

private const val DEFAULT_PLACE_ZOOM = 15f
private const val DEFAULT_REGION_ZOOM = 7f
private const val MAX_REALTIME_TRANSPORT_ZOOM = 10f

private const val CAMERA_POSITION_CHANGING_DELAY_MS = 1500L
private const val CAMERA_POSITION_CHANGING_FOR_REGION_DELAY_MS = 1500L
