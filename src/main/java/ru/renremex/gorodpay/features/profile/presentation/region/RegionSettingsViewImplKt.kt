/*
 * Vertical gap in dp between region list items, converted to pixels by the view.
 */
package ru.renremex.gorodpay.features.profile.presentation.region

internal const val REGION_ITEM_BOTTOM_PADDING_DP = 28
