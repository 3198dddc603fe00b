/*
 * Defines the map flow tag and the tab screen keyed by it.
 */
@file:JvmName("MapTabFragmentKt")

package ru.renremex.gorodpay.features.map.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen

const val MAP_FLOW_TAG = "MapFlow"

fun mapTab() = FragmentScreen(MAP_FLOW_TAG) { MapTabFragment() }
