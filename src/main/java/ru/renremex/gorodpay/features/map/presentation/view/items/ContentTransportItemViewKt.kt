/*
 * Private layout constants for the transport item view: dp offset steps, a bottom padding, a train
 * number and a 180-degree rotation angle.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

private const val MIN_OFFSET_DP = 2

private const val SMALL_OFFSET_DP = 4

private const val MEDIUM_OFFSET_DP = 8

private const val BIG_OFFSET_DP = 16

private const val HIGH_OFFSET_DP = 24

private const val TRAIN_NUMBER = 5

private const val BOTTOM_PADDING = 36

private const val EXPANDED_ICON_ROTATION_ANGLE = 180f
