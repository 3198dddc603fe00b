/*
 * Holds the tag string shared by this package's child router.
 */
package ru.renremex.gorodpay.features.map.presentation.main

internal const val CHILD_ROUTER_TAG = "MainMapFragmentChildRouter"
