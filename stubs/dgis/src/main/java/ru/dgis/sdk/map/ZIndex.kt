/*
 * Stand-in for the map SDK: the drawing order of a map object; higher values lie on top. An
 * unsigned value, also built from a plain Int (ZIndex(5)).
 */
package ru.dgis.sdk.map

class ZIndex(@get:JvmName("getValue") val value: UInt) {

    companion object {
        operator fun invoke(value: Int): ZIndex = ZIndex(value.toUInt())
    }
}
