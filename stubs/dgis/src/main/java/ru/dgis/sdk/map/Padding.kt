/*
 * Stand-in for the map SDK: insets of a map view in pixels. The camera's point sits at the centre
 * of what the insets leave free.
 */
package ru.dgis.sdk.map

data class Padding(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
)
