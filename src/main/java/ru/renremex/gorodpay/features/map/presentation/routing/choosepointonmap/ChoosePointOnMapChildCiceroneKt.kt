/*
 * Tag for the child navigation stack that holds map object details screens.
 */
@file:JvmName("ChoosePointOnMapChildCiceroneKt")

package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

internal const val CHOOSE_POINT_ON_MAP_CHILD_TAG = "ChoosePointOnMapChildCicerone"
