/*
 * Stand-in for the map SDK: the source that draws routes on a map it is added to. It keeps the
 * route objects it was last given until they are replaced or cleared; the stand-in draws nothing.
 */
package ru.dgis.sdk.map

import java.util.concurrent.CopyOnWriteArrayList
import ru.dgis.sdk.Context

class RouteMapObjectSource(
    private val context: Context,
    private val type: RouteVisualizationType
) : Source() {
    private val routeObjects = CopyOnWriteArrayList<RouteMapObject>()

    fun replaceAllObjects(objects: List<RouteMapObject>) {
        synchronized(routeObjects) {
            routeObjects.clear()
            routeObjects.addAll(objects)
        }
    }

    fun clear() {
        routeObjects.clear()
    }
}
