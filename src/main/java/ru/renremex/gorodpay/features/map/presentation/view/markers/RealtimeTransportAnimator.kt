/*
 * Moves a map marker along the start of a transport's route over one minute. The constructor cuts
 * the route into straight segments until their total length covers what the vehicle would travel
 * in 60 seconds at its limited speed times 0.66. start builds a sequential AnimatorSet with one
 * linear animator per segment on a one-thread dispatcher, and the animator's frames feed a flow
 * whose collector moves the marker. cancel stops both coroutines and the animator.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.dgis.sdk.coordinates.GeoPoint
import ru.dgis.sdk.coordinates.distance
import ru.dgis.sdk.geometry.GeoPointWithElevation
import ru.dgis.sdk.map.MapDirection
import ru.dgis.sdk.map.Marker
import ru.renremex.gorodpay.features.map.domain.dto.RealtimeTransport
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisGeoPoint

internal class RealtimeTransportAnimator(
    private val marker: Marker,
    private val realtimeTransport: RealtimeTransport
) {

    /**
     * Built once in the constructor; stays empty when there is no direction or fewer than two
     * points.
     */
    private val vectors = ArrayList<Vector>()
    /**
     * No replay, one buffer slot and DROP_OLDEST mean tryEmit never fails and an unread frame is
     * replaced by the newer one.
     */
    private val animationPositionsFlow = MutableSharedFlow<Point>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Lets only one task run at a time, so building the animator and writing marker positions
     * never overlap.
     */
    private val dispatcher = Dispatchers.Default.limitedParallelism(1)
    private var animator: AnimatorSet? = null
    private var animatorCreationJob: Job? = null
    private var positionUpdatingJob: Job? = null

    init {
        calculateVectors()
    }

    private fun calculateVectors() {
        // Example: limitedSpeed 10 gives 10 * 0.66 * 60 = 396; segments of 300 and 150 leave 96,
        // then -54, so two vectors are kept.
        var moveDistance = (realtimeTransport.limitedSpeed * SPEED_FACTOR) * ANIMATION_DURATION_SEC

        val points = realtimeTransport.direction?.points ?: return

        points.forEachIndexed { index, point ->
            if (index <= points.size - 2) {
                val distance = point.distance(points[index + 1])

                val bearing = bearing(
                    point,
                    points[index + 1]
                )

                addVector(
                    start = point,
                    end = points[index + 1],
                    bearing = bearing
                )

                moveDistance -= distance

                // The budget is checked after adding, so a route with two or more points always
                // gets at least one vector, even at zero speed.
                if (moveDistance <= 0) {
                    return
                }
            }
        }
    }


    private fun addVector(
        start: mil.nga.sf.Point,
        end: mil.nga.sf.Point,
        bearing: Float?
    ) {
        Vector(
            start = start,
            end = end,
            bearing = bearing ?: bearing(start, end)
        ).also { vectors.add(it) }
    }

    /**
     * Takes x as longitude and y as latitude in degrees; from (0,0) to x=1, y=0 the y term is sin
     * 1° and the x term 0, so the result is 90.
     */
    private fun bearing(start: mil.nga.sf.Point, end: mil.nga.sf.Point): Float {
        val y =
            sin(Math.toRadians(end.x - start.x)) * cos(Math.toRadians(end.y))
        val x =
            cos(Math.toRadians(start.y)) * sin(Math.toRadians(end.y)) - sin(Math.toRadians(start.y)) * cos(
                Math.toRadians(end.y)
            ) * cos(Math.toRadians(end.x - start.x))
        val bearing = Math.toDegrees(atan2(y, x))

        // atan2 gives -180..180; adding 360 to negatives keeps the result in 0 until 360.
        return (if (bearing < 0) bearing + MAX_DEGREES else bearing).toFloat()
    }

    //start calculating its parameters and runs the animation
    fun start(lifecycleScope: LifecycleCoroutineScope) {
        // With no vectors the animator is null and nothing starts.
        animatorCreationJob = lifecycleScope.launch {
            animator = withContext(dispatcher) { createMarkerAnimator() }
            animator?.start()
        }
        positionUpdatingJob = lifecycleScope.launch {
            animationPositionsFlow.collect {
                withContext(dispatcher) {
                    marker.position = GeoPointWithElevation(it.toDGisGeoPoint())
                }
            }
        }
    }

    private fun createMarkerAnimator(): AnimatorSet? {
        if (vectors.isEmpty()) {
            return null
        }
        val distance = vectors.sumOf { it.distance.toDouble() }
        // Milliseconds per unit of distance; segments of 300 and 100 give 150, so their durations
        // are 45,000 and 15,000.
        val velocity = ANIMATION_DURATION_MS / distance
        val markerAnimators = vectors.mapTo(ArrayList(vectors.size)) { vector ->
            val changeLocation = PropertyValuesHolder.ofFloat(
                "x", vector.start.x.toFloat(),
                vector.end.x.toFloat()
            )
            val changeLongitude = PropertyValuesHolder.ofFloat(
                "y", vector.start.y.toFloat(),
                vector.end.y.toFloat()
            )
            ValueAnimator.ofPropertyValuesHolder(changeLocation, changeLongitude)
                .apply {
                    interpolator = LinearInterpolator()
                    // toLong truncates, so the summed durations can fall slightly short of 60,000.
                    duration = (velocity * vector.distance).toLong()
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            // Points the icon along each segment as that segment begins.
                            marker.iconMapDirection = MapDirection(vector.bearing)
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            // Each segment animator has its own listener, so this runs when any
                            // single segment ends, not only the whole set.
                            animatorCreationJob?.cancel()
                            animatorCreationJob = null
                        }

                        override fun onAnimationCancel(p0: Animator) {
                            animatorCreationJob?.cancel()
                            animatorCreationJob = null
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                            //NOP
                        }
                    })
                    addUpdateListener { animation ->
                        val latitude = animation.getAnimatedValue("y") as Float
                        val longitude = animation.getAnimatedValue("x") as Float
                        animationPositionsFlow.tryEmit(Point(latitude.toDouble(), longitude.toDouble()))
                    }
                }
        }

        // Segments play one after another in route order.
        return AnimatorSet().apply { playSequentially(*markerAnimators.toTypedArray()) }
    }

    fun cancel() {
        animatorCreationJob?.cancel()
        animatorCreationJob = null
        positionUpdatingJob?.cancel()
        positionUpdatingJob = null
        // References are nulled after cancelling, so a second call finds nothing to stop.
        animator?.cancel()
        animator = null
    }

    data class Vector(
        val start: mil.nga.sf.Point,
        val end: mil.nga.sf.Point,
        val bearing: Float
    ) {
        /**
         * Computed once when the vector is created.
         */
        val distance = start.distance(end)
    }

    companion object {
        /**
         * Both express the same window: the seconds set the route budget and the milliseconds set
         * the animator durations.
         */
        private const val ANIMATION_DURATION_MS = 60_000L
        private const val ANIMATION_DURATION_SEC = 60L
        private const val MAX_DEGREES = 360
        private const val SPEED_FACTOR = 0.66
    }
}

private fun mil.nga.sf.Point.distance(point: mil.nga.sf.Point): Float {
    // Passes y before x because GeoPoint takes latitude first, while the point keeps longitude in
    // x.
    return distance(GeoPoint(y, x), GeoPoint(point.y, point.x)).value
}

private fun mil.nga.sf.Point.distance(point: Point): Float =
    distance(
        GeoPoint(this.y, this.x),
        point.toDGisGeoPoint()
    ).value
