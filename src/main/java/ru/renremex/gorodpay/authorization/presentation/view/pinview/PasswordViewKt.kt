/*
 * Declares private timing, margin and layout constants; the JvmName annotation fixes the class
 * name Java code sees for this file.
 */
@file:JvmName("PasswordViewKt")

package ru.renremex.gorodpay.authorization.presentation.view.pinview

private const val COOLDOWN_TIMEOUT_PERIOD_IN_MS = 1000L

private const val MILLIS_TO_SECONDS_RATIO = 1000L

private const val ERROR_TEXT_BOTTOM_MARGIN = 20

private const val EMPTY_VIEWS_HEIGHT = 0

private const val EMPTY_VIEWS_WEIGHT = 1f
