/*
 * Keeps the vehicle markers on a 2GIS map in step with each new batch of realtime transport
 * positions. Each update call matches the batch against currentMarkers by vehicleId, sorts held
 * markers into edit, keep and remove lists, and builds map markers for vehicles not yet shown,
 * then caps the total. Map changes and animations run in one coroutine on the given lifecycle
 * scope, but currentMarkers is replaced at once. An empty batch clears everything through
 * removeAll.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.math.abs
import mil.nga.sf.LineString
import mil.nga.sf.Point as WktPoint
import ru.dgis.sdk.coordinates.GeoRect
import ru.dgis.sdk.coordinates.distance
import ru.dgis.sdk.map.MapObjectManager
import ru.dgis.sdk.map.Marker
import ru.renremex.gorodpay.features.map.domain.dto.RealtimeTransport
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisGeoPoint
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toPoint
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toWktPoint
import timber.log.Timber

class RealtimeTransportMapObjectsHolder(
    private val mapObjectManager: MapObjectManager,
    private val context: Context,
) {

    companion object {
        /**
         * Cap on markers after an update; only newly added markers are dropped to meet it.
         */
        private const val MAX_MARKERS_COUNT: Int = 30
        /**
         * Below this zoom, matched markers get a recalculated path; at or above it, on-screen
         * markers are kept as they are.
         */
        private const val ZOOM_LIMIT: Float = 14.0f
    }

    /**
     * Coroutine applying the latest batch; the next one waits for it to finish first.
     */
    private var updateJob: Job? = null
    /**
     * Each entry pairs the domain marker, which owns its animation, with the SDK Marker placed on
     * the map.
     */
    private var currentMarkers: List<Pair<RealtimeTransportMarker, Marker>> = listOf()

    /**
     * A held vehicle missing from newMapObjects is removed unless it is on screen at or above
     * ZOOM_LIMIT.
     */
    fun update(newMapObjects: Set<RealtimeTransportMarker>, zoom: Float, visibleRect: GeoRect, lifecycleScope: LifecycleCoroutineScope) {
        Timber.d("New map objects in holder, size: ${newMapObjects.size}")

        if (newMapObjects.isEmpty()) {
            removeAll()
            return
        }


        val objectsForRemove: MutableList<Pair<RealtimeTransportMarker, Marker>> = mutableListOf()
        val objectsForKeep: MutableList<Pair<RealtimeTransportMarker, Marker>> = mutableListOf()
        val objectsForEdit: MutableList<Pair<RealtimeTransportMarker, Marker>> = mutableListOf()

        currentMarkers.forEach { currentMarker ->
            val currentTransport =  currentMarker.first.realtimeTransport
            // Linear search per held marker, so matching costs held count times batch size.
            val newTransport = newMapObjects.firstOrNull { object_ -> object_.realtimeTransport.vehicleId == currentTransport.vehicleId }?.realtimeTransport
            // Below ZOOM_LIMIT this is true only for detailed markers, at or above it only for
            // non-detailed ones; a null isDetailed makes it false at any zoom.
            val isDetailedMarkerStillActual =
                (zoom < ZOOM_LIMIT && currentMarker.first.isDetailed == true) ||
                (zoom >= ZOOM_LIMIT && currentMarker.first.isDetailed == false)
            // Uses the held position, not the newly reported one.
            val isTransportOnScreen =
                visibleRect.contains(currentTransport.point.toDGisGeoPoint())

            // Edit only when the vehicle is still reported, its timestamp has not gone back, zoom
            // is below the limit and the marker is not flagged detailed; the SDK marker is reused
            // with a path starting at its current on-map position, and the copy animates it.
            if (newTransport != null &&
                (currentTransport.timestamp <= newTransport.timestamp) &&
                !isDetailedMarkerStillActual && zoom < ZOOM_LIMIT
            ){
                objectsForEdit.add(
                    Pair(
                        currentMarker.first.copy(recalculateAnimationPath(newTransport, currentMarker.second.position.toPoint()))
                            .attachTo(currentMarker.second),
                        currentMarker.second
                    )
                )
            } else if (isTransportOnScreen && zoom >= ZOOM_LIMIT) {
                objectsForKeep.add(currentMarker)
            } else {
                objectsForRemove.add(currentMarker)
            }
        }

        // Markers are built only for vehicles with no held entry before this call, so a held
        // vehicle sorted into removal is not re-added here.
        val objectsForAdd: MutableList<Pair<RealtimeTransportMarker, Marker>> = newMapObjects.mapNotNull { insertMarker ->
            val isAlreadyExists = currentMarkers.any { currentMarker -> currentMarker.first.realtimeTransport.vehicleId == insertMarker.realtimeTransport.vehicleId }
            if (!isAlreadyExists) Pair(insertMarker, insertMarker.toDGisSimpleMapObject(context, zoom) as Marker) else null
        }.toMutableList()

        val sum = objectsForAdd.size + objectsForKeep.size + objectsForEdit.size

        // Example: 20 kept, 2 edited and 12 new gives 34, so the first 4 new markers move to the
        // removal list; kept and edited markers are never trimmed, so the sum can stay above the
        // cap.
        if(sum > MAX_MARKERS_COUNT) {
            var excessCount = sum - MAX_MARKERS_COUNT

            try {
                while (excessCount > 0 && objectsForAdd.isNotEmpty()) {
                    // Trimmed markers were never placed on the map but still go through
                    // removeAndAddObjects and onDestroy.
                    objectsForRemove.add(objectsForAdd.removeAt(0))
                    excessCount--
                }
            } catch (e: IndexOutOfBoundsException) {
                Timber.e(e)
            }
        }
        val previousJob = updateJob
        val heldMarkers = currentMarkers
        updateJob = lifecycleScope.launch {
            previousJob?.join()
            // Removals and additions reach the map manager in one call.
            val removeAndAddJob = async(Dispatchers.Default) {
                mapObjectManager.removeAndAddObjects(
                    objectsForRemove.map { remove -> remove.second },
                    objectsForAdd.map { add -> add.second }
                )
            }
            val editJob = async {
                objectsForEdit.forEach { edit ->
                    // The held marker the copy replaces stops moving the SDK marker first.
                    heldMarkers.first { it.second === edit.second }.first.onDestroy()
                    edit.first.startAnim(lifecycleScope)
                }
            }
            val addJob = async {
                objectsForAdd.forEach { add ->
                    add.first.startAnim(lifecycleScope)
                }
            }
            val removeJob = async {
                objectsForRemove.forEach {
                    it.first.onDestroy()
                }
            }
            editJob.await()
            removeAndAddJob.await()
            addJob.await()
            removeJob.await()
        }

        Timber.d("New rendered realtime transport ${objectsForAdd.size}")
        Timber.d("Old rendered realtime transport ${objectsForKeep.size}")
        Timber.d("Sum of objects on map ${objectsForAdd.size + objectsForKeep.size}")
        // Set before the coroutine runs, so the next update diffs against these lists even if the
        // map has not changed yet.
        currentMarkers = objectsForAdd + objectsForKeep + objectsForEdit
    }

    /**
     * Scores each segment A–B by |AB − AM − MB|, which is zero when M lies on it, and keeps the
     * lowest. Example: points A, B, C with M between B and C gives split index 1 and path [M, C].
     * If no score is under 0.01, or there are fewer than two points so the loop never runs, M is
     * prepended to the whole direction.
     */
    private fun recalculateAnimationPath(
        realtimeTransport: RealtimeTransport,
        currentPoint: Point
    ): RealtimeTransport {
        if (realtimeTransport.direction != null) {
            var minDistance = Float.MAX_VALUE
            var splitIndex = Int.MAX_VALUE
            // Find the segment of the direction the current point lies on
            for (index in 0..realtimeTransport.direction.points.size - 2) {
                val ab = distance(
                    realtimeTransport.direction.points[index].toDGisGeoPoint(),
                    realtimeTransport.direction.points[index + 1].toDGisGeoPoint()
                ).value
                val am = distance(
                    realtimeTransport.direction.points[index].toDGisGeoPoint(),
                    currentPoint.toDGisGeoPoint()
                ).value
                val mb = distance(
                    realtimeTransport.direction.points[index + 1].toDGisGeoPoint(),
                    currentPoint.toDGisGeoPoint()
                ).value
                val delta = abs(ab - am - mb)
                if (delta < minDistance) {
                    splitIndex = index
                    minDistance = delta
                }
            }
            return if (minDistance < 0.01) {
                val list = mutableListOf<WktPoint>()
                list.add(currentPoint.toWktPoint())
                list.addAll(
                    realtimeTransport.direction.points.slice(
                        IntRange(
                            splitIndex + 1,
                            realtimeTransport.direction.points.size - 1
                        )
                    )
                )
                realtimeTransport.copy(direction = LineString(list))
            } else {
                val list = mutableListOf<WktPoint>()
                list.add(currentPoint.toWktPoint())
                list.addAll(realtimeTransport.direction.points)
                realtimeTransport.copy(direction = LineString(list))
            }
        }
        // Without a direction the transport is returned unchanged.
        return realtimeTransport
    }

    private fun removeAll() {
        // Clears every object in the manager, then stops each held marker's animation.
        updateJob?.cancel()
        mapObjectManager.removeAll()
        currentMarkers.forEach { item ->
            item.first.onDestroy()
        }
        currentMarkers = listOf()
    }
}
