/*
 * Declares private constants for map padding, zoom, tap distance and gestures.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

import java.util.EnumSet
import ru.dgis.sdk.map.Gesture

private const val MAP_BUTTONS_MARGIN = 16
private const val MIN_ZOOM = 3f
private const val CAMERA_PADDING_LEFT_DP = 0
private const val CAMERA_PADDING_TOP_DP = 220
private const val CAMERA_PADDING_RIGHT_DP = 96
private const val CAMERA_PADDING_BOTTOM_DP = 200
private const val TAP_SCREEN_DISTANCE = 3f
/**
 * EnumSet.allOf includes every constant that the Gesture enum defines.
 */
private val availableGestures = EnumSet.allOf(Gesture::class.java)
