/*
 * Stand-in for the map SDK: the source that would draw the user's location on a map it is added
 * to. The stand-in draws nothing; the source keeps the SDK context it was made with.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.Context

class MyLocationMapObjectSource(private val context: Context) : Source()
