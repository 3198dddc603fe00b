/*
 * Fixed map settings: camera padding in dp, tap tolerance, enabled gestures, minimum zoom and
 * button margin.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap

import java.util.EnumSet
import ru.dgis.sdk.map.Gesture

private const val CAMERA_PADDING_TOP_DP = 220
private const val CAMERA_PADDING_BOTTOM_DP = 200

private const val CAMERA_PADDING_LEFT_DP = 0
private const val CAMERA_PADDING_RIGHT_DP = 96

private const val TAP_SCREEN_DISTANCE = 3f

/**
 * Enables every Gesture value.
 */
private val availableGestures = EnumSet.allOf(Gesture::class.java)

private const val MIN_ZOOM = 3f

private const val MAP_BUTTONS_MARGIN = 16
