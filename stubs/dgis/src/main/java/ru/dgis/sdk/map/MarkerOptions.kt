/*
 * Stand-in for the map SDK: what a Marker is built from: its position, icon and anchor (the icon's
 * centre by default), optional text with its style, the icon's direction, the app's userData,
 * drawing order and whether it fades in.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.geometry.GeoPointWithElevation

class MarkerOptions(
    val position: GeoPointWithElevation,
    val icon: Image? = null,
    val anchor: Anchor = Anchor(0.5f, 0.5f),
    val text: String? = null,
    val textStyle: TextStyle? = null,
    val iconMapDirection: MapDirection? = null,
    val userData: Any? = null,
    val zIndex: ZIndex = ZIndex(0),
    val animatedAppearance: Boolean = true
)
