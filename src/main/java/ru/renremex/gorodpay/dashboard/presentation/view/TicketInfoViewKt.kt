/*
 * Constants for expanded-icon rotation angle and horizontal edge and inner paddings.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

private const val EXPANDED_ICON_ROTATION_ANGLE = 180.0f

private const val HORIZONTAL_EDGE_PADDING = 16

private const val HORIZONTAL_INNER_PADDING = 6
