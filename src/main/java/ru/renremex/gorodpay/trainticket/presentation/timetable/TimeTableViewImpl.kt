/*
 * Declares private animation-duration and snackbar-margin constants for the timetable view
 * implementation.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable

private const val ANIMATION_DURATION = 300L
private const val SNACK_BAR_MARGIN = 90
private const val SNACK_BAR_MARGIN_DEFAULT = 46
