/*
 * Timing constants for the drum: scroll speed, minimum scroll duration and the pause between
 * steps.
 */
@file:JvmName("DrumBannerKt")

package ru.renremex.gorodpay.coreui.view.banner

internal const val SMOOTH_SCROLL_SPEED = 50f

internal const val SMOOTH_SCROLL_MINIMAL_TIME = 100

internal const val DELAY_BETWEEN_SCROLL = 1_000L
