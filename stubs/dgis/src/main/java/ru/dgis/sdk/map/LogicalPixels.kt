/*
 * Stand-in for the map SDK: sizes in density-independent pixels, written as 5.lpx or 3f.lpx.
 */
@file:JvmName("LogicalPixelsKt")

package ru.dgis.sdk.map

val Int.lpx: LogicalPixel
    get() = LogicalPixel(toFloat())

val Float.lpx: LogicalPixel
    get() = LogicalPixel(this)
