/*
 * Stand-in for the map SDK: puts the app's markers and polylines on a map and takes them off. It
 * keeps them, in the order added, for the map's hit tests; each manager keeps only its own objects
 * and may be used from any thread.
 */
package ru.dgis.sdk.map

import ru.dgis.sdk.map.Map

class MapObjectManager(map: Map) {
    private val layer: ObjectLayer = map.addObjectLayer()

    /**
     * Removes first, then adds, as one step.
     */
    fun removeAndAddObjects(objectsToRemove: List<SimpleMapObject>, objectsToAdd: List<SimpleMapObject>) {
        layer.removeAndAdd(objectsToRemove, objectsToAdd)
    }

    fun removeAll() {
        layer.clear()
    }
}
