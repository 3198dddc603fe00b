/*
 * Builds a 2GIS map marker for one live vehicle and picks a plain tinted marker or a detailed one
 * from the current zoom. toDGisSimpleMapObject is the entry point and records which kind it built
 * in isDetailed. Only the detailed path, and attachTo on a copy for a newer report, create a
 * RealtimeTransportAnimator, which startAnim later runs in a lifecycle coroutine scope. Both marker
 * paths load a layer-list drawable, mutate it and tint it with the transport type's colour, then
 * turn it into the marker icon. onDestroy cancels any running animation.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleCoroutineScope
import ru.dgis.sdk.geometry.GeoPointWithElevation
import ru.dgis.sdk.map.Color
import ru.dgis.sdk.map.MapDirection
import ru.dgis.sdk.map.Marker
import ru.dgis.sdk.map.MarkerOptions
import ru.dgis.sdk.map.SimpleMapObject
import ru.dgis.sdk.map.TextPlacement
import ru.dgis.sdk.map.TextStyle
import ru.dgis.sdk.map.ZIndex
import ru.dgis.sdk.map.lpx
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.RealtimeTransport
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisGeoPoint
import ru.renremex.gorodpay.features.map.presentation.view.utils.getColorRes
import ru.renremex.gorodpay.features.map.presentation.view.utils.getSmallIcon
import ru.renremex.gorodpay.features.map.presentation.view.utils.toDGisImage

/**
 * Equality and hashing use only the three constructor values, so the mutable animator and
 * isDetailed state never affect whether two markers compare equal.
 */
data class RealtimeTransportMarker(
    val realtimeTransport: RealtimeTransport,
    private val onlyDetailedMarker: Boolean,
    private val zIndex: Int
) : PicturedMapObject {

    private var animator: ValueAnimator? = null
    private val defaultIconPaddingPx = DEFAULT_ICON_PADDING_DP.dp2px()
    private val topIconPaddingPx = ICON_TOP_PADDING_DP.dp2px()
    private val fontSize = FONT_SIZE_LP.lpx
    private val strokeWidth = STROKE_WIDTH_LP.lpx
    private var transportAnimator: RealtimeTransportAnimator? = null
    /**
     * Null until toDGisSimpleMapObject first runs; after that it tells which marker kind the last
     * build produced.
     */
    var isDetailed: Boolean? = null
        private set
    private var zoom: Float? = null

    override fun toDGisSimpleMapObject(context: Context, zoom: Float): SimpleMapObject {
        this.zoom = zoom
        return ContextCompat.getColor(context, realtimeTransport.type.getColorRes())
            .let { color ->
                // Below the zoom limit a plain marker is drawn unless a detailed one is forced
                if (zoom < ZOOM_LIMIT && !this.onlyDetailedMarker) {
                    // With ZOOM_LIMIT at 14, zoom 13.5 and onlyDetailedMarker false give the plain
                    // marker, while zoom 14.0, or any zoom with onlyDetailedMarker true, gives the
                    // detailed one.
                    isDetailed = false
                    createSimpleMarker(context, color)
                } else {
                    isDetailed = true
                    createDetailedMarker(context, color, zoom)
                }
            }
    }

    private fun createSimpleMarker(context: Context, color: Int): SimpleMapObject {
        // mutate() gives this marker its own drawable state, so tinting the background layer does
        // not recolour other markers loaded from the same resource; the cast requires the resource
        // to be a layer list.
        return (ContextCompat
            .getDrawable(context, R.drawable.realtime_transport_simple_marker)
            ?.mutate() as LayerDrawable)
            .apply {
                DrawableCompat.setTint(
                    findDrawableByLayerId(R.id.background),
                    color
                )
            }
            .toDGisImage()
            .let { image ->
                MarkerOptions(
                    position = GeoPointWithElevation(realtimeTransport.point.toDGisGeoPoint()),
                    icon = image,
                    animatedAppearance = false
                )
            }
            .let { markerOption ->
                Marker(markerOption)
            }
    }

    /**
     * Adds the white type icon over the tinted background and labels the marker with the vehicle
     * name in the type colour with a white outline. It also rotates the icon by the bearing and
     * attaches routeId as userData.
     */
    private fun createDetailedMarker(context: Context, color: Int, zoom: Float): Marker {
        return (ContextCompat
            .getDrawable(context, R.drawable.realtime_transport_marker)
            ?.mutate() as LayerDrawable)
            .apply {
                setBackgroundColor(this, color)
                setTransportIconDrawable(context, this)
            }
            .let { drawable ->
                TextStyle(
                    fontSize,
                    Color(color),
                    strokeWidth,
                    Color(android.graphics.Color.WHITE),
                    TextPlacement.CIRCLE_TOP_LEFT
                ).let { textStyle ->
                    MarkerOptions(
                        position = GeoPointWithElevation(realtimeTransport.point.toDGisGeoPoint()),
                        icon = drawable.toDGisImage(),
                        iconMapDirection = MapDirection(realtimeTransport.bearing),
                        text = realtimeTransport.name,
                        textStyle = textStyle,
                        userData = realtimeTransport.routeId,
                        zIndex = ZIndex(this@RealtimeTransportMarker.zIndex),
                        animatedAppearance = false
                    )
                }
            }
            .let { markerOptions -> Marker(markerOptions) }
            .apply {
                // The animator is bound to this exact Marker instance, so each detailed rebuild
                // replaces the previous animator reference.
                transportAnimator = RealtimeTransportAnimator(this, realtimeTransport)
            }
    }

    /**
     * Does nothing until a detailed marker has been built or attachTo has run, because
     * transportAnimator is null before that.
     */
    fun startAnim(lifecycleScope: LifecycleCoroutineScope) {
        transportAnimator?.start(lifecycleScope)
    }

    /**
     * Binds a new animator to an SDK marker already on the map, for a copy made from a newer
     * report: copy does not carry the animator over.
     */
    fun attachTo(marker: Marker) = apply {
        transportAnimator = RealtimeTransportAnimator(marker, realtimeTransport)
    }

    private fun setBackgroundColor(layerDrawable: LayerDrawable, color: Int) {
        DrawableCompat.setTint(
            layerDrawable.findDrawableByLayerId(R.id.realtime_transport_bg),
            color
        )
    }

    private fun setTransportIconDrawable(context: Context, layerDrawable: LayerDrawable) {
        (ContextCompat
            .getDrawable(context, realtimeTransport.type.getSmallIcon())!!
            .mutate())
            .let { iconDrawable ->
                DrawableCompat.setTint(iconDrawable, android.graphics.Color.WHITE)
                // addLayer appends the icon, and the index-2 inset and gravity calls below hit it
                // only while the base drawable holds exactly two layers; changing that layer list
                // means changing this index.
                layerDrawable.addLayer(iconDrawable)
                layerDrawable.setLayerInsetBottom(2, defaultIconPaddingPx)
                layerDrawable.setLayerInsetEnd(2, defaultIconPaddingPx)
                layerDrawable.setLayerInsetStart(2, defaultIconPaddingPx)
                // The top inset is 9 dp against 5 dp on the other sides, which shifts the centred
                // icon downward.
                layerDrawable.setLayerInsetTop(2, topIconPaddingPx)
                layerDrawable.setLayerGravity(2, Gravity.CENTER)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // For a marker that was only ever built plain, transportAnimator is still null and this
        // does nothing.
        transportAnimator?.cancel()
        animator?.cancel()
        animator = null
    }

    companion object {
        private const val ZOOM_LIMIT = 14
        private const val DEFAULT_ICON_PADDING_DP = 5
        private const val ICON_TOP_PADDING_DP = 9
        private const val STROKE_WIDTH_LP = 3f
        private const val FONT_SIZE_LP = 8f
    }
}
