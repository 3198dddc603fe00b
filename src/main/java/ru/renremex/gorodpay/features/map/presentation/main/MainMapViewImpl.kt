/*
 * Holds file-level settings for the map view: a set that enables every map gesture, plus zoom,
 * tap-distance, margin and camera padding sizes.
 */
package ru.renremex.gorodpay.features.map.presentation.main

import java.util.EnumSet
import ru.dgis.sdk.map.Gesture

/**
 * EnumSet.allOf takes every Gesture constant, so none is left disabled.
 */
private val availableGestures = EnumSet.allOf(Gesture::class.java)

private const val MIN_ZOOM = 3f
private const val TAP_SCREEN_DISTANCE = 3f
private const val MAP_BUTTONS_MARGIN = 16
private const val MAP_REQUEST_PERMISSION_MARGIN = 30
private const val NAVIGATION_HEIGHT = 56
private const val CAMERA_PADDING_BOTTOM_DP = 200
private const val CAMERA_PADDING_LEFT_DP = 0
private const val CAMERA_PADDING_RIGHT_DP = 96
private const val CAMERA_PADDING_TOP_DP = 220
