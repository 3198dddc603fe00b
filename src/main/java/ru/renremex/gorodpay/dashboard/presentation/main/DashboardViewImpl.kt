/*
 * Private dp spacing and padding values and a notification counter ceiling.
 */
package ru.renremex.gorodpay.dashboard.presentation.main

private const val CONTENT_SPACING_DP = 16
private const val STORIES_PREVIEW_EDGE_PADDING_DP = 16
private const val STORIES_PREVIEW_INNER_PADDING_DP = 5
private const val MAX_NOTIFICATION_COUNTER = 99
