/*
 * Describes a metro station marker whose layered icon gets its background layer tinted with the
 * given colour, drawn above ordinary markers.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.content.Context
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.dgis.sdk.geometry.GeoPointWithElevation
import ru.dgis.sdk.map.Anchor
import ru.dgis.sdk.map.Marker
import ru.dgis.sdk.map.MarkerOptions
import ru.dgis.sdk.map.SimpleMapObject
import ru.dgis.sdk.map.ZIndex
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisGeoPoint
import ru.renremex.gorodpay.features.map.presentation.view.utils.toDGisImage

internal data class MetroStationMapMarker(
    val point: Point,
    @ColorInt val color: Int
) : PicturedMapObject {

    override fun toDGisSimpleMapObject(context: Context, zoom: Float): SimpleMapObject {
        // The resource must resolve to a layer-list; a null or other drawable makes the cast
        // throw. mutate() gives this instance its own state, so the tint does not leak to other
        // drawables from the same resource.
        val drawable = (ContextCompat.getDrawable(
            context,
            R.drawable.metro_station_map_marker
        )?.mutate() as LayerDrawable).apply {
            // Only the layer with id background is tinted, and that layer must exist; other layers
            // keep their colours.
            DrawableCompat.setTint(
                findDrawableByLayerId(R.id.background),
                color
            )
        }

        return Marker(
            MarkerOptions(
                position = GeoPointWithElevation(point.toDGisGeoPoint()),
                icon = drawable.toDGisImage(),
                anchor = Anchor(PicturedMapObject.DEFAULT_ANCHOR_X, PicturedMapObject.DEFAULT_ANCHOR_Y),
                zIndex = ZIndex(Int.MAX_VALUE.toUInt())
            )
        )
    }
}
