/*
 * Declares one string constant whose value is identical to its own name.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

const val RESULT_CHOOSE_POINT_ON_MAP = "RESULT_CHOOSE_POINT_ON_MAP"
