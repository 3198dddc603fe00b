/*
 * File-private constant of 8, equal to the dp value passed for mediumOffset.
 */
@file:JvmName("ShortPublicTransportTransferListViewKt")

package ru.renremex.gorodpay.features.map.presentation.view.items

private const val MEDIUM_OFFSET_DP = 8
