/*
 * Stand-in for the map SDK: the lowest and highest zoom a camera may take; by default the whole
 * range from 0 to 20.
 */
package ru.dgis.sdk.map

data class CameraZoomRestrictions(
    val minZoom: Zoom = Zoom(0f),
    val maxZoom: Zoom = Zoom(20f)
)
