/*
 * Declares file-private spacing values: zero at the edges, eight for inner gaps.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails

private const val EDGE_SPACING = 0
private const val INNER_SPACING = 8
