/*
 * Keeps the map's DGis objects matched to the latest set of pictured items. Both fields always
 * hold the same batch, the items last shown and the objects built from them, and old items get
 * onDestroy only after their objects leave the map.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.content.Context
import ru.dgis.sdk.map.MapObjectManager
import ru.dgis.sdk.map.SimpleMapObject

internal class PicturedMapObjectsHolder(
    private val mapObjectManager: MapObjectManager,
    private val context: Context
) {
    private var currentMarkers: List<SimpleMapObject> = emptyList()

    private var currentMapObjects: Set<PicturedMapObject> = emptySet()

    fun update(
        mapObjects: Set<PicturedMapObject>,
        zoom: Float
    ): Boolean = when {
        // Returns true when the map was touched; an empty set clears it and returns true even if
        // nothing was shown.
        mapObjects.isEmpty() -> {
            removeAll()
            true
        }

        currentMapObjects != mapObjects -> {
            replaceObjects(mapObjects, zoom)
            true
        }

        else -> false
    }

    private fun replaceObjects(
        mapObjects: Set<PicturedMapObject>,
        zoom: Float
    ) {
        val markers = mapObjects.toSimpleMapObjects(zoom)

        // Every item is rebuilt even if only one changed; old objects are removed and new ones
        // added in one call.
        mapObjectManager.removeAndAddObjects(currentMarkers, markers)

        currentMapObjects.forEach { it.onDestroy() }

        currentMarkers = markers

        currentMapObjects = mapObjects
    }

    private fun removeAll() {
        mapObjectManager.removeAll()
        currentMapObjects.forEach { it.onDestroy() }
        currentMarkers = emptyList()
        currentMapObjects = emptySet()
    }

    private fun Iterable<PicturedMapObject>.toSimpleMapObjects(
        zoom: Float
    ) = map { it.toDGisSimpleMapObject(context, zoom) }.toList()
}
