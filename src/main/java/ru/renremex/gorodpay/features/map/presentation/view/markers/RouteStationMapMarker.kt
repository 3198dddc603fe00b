/*
 * Draws one intermediate stop of a route as a small tinted circle marker at the stop's point. The
 * colour comes from the route, so all stops of one route share it, and the zoom argument is
 * ignored.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.dgis.sdk.geometry.GeoPointWithElevation
import ru.dgis.sdk.map.Marker
import ru.dgis.sdk.map.MarkerOptions
import ru.dgis.sdk.map.SimpleMapObject
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.dto.mapobject.Route
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisGeoPoint
import ru.renremex.gorodpay.features.map.presentation.view.utils.getColorRes
import ru.renremex.gorodpay.features.map.presentation.view.utils.toDGisImage

data class RouteStationMapMarker(
    val point: Point,
    val route: Route
): PicturedMapObject {
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun toDGisSimpleMapObject(context: Context, zoom: Float): SimpleMapObject {
        // Metro stops use the route's own colour and fall back to red, while the metro endpoint
        // markers in getPicturedObjects fall back to blue; other types use their transport type's
        // colour resource.
        val color = if (route.transportType == TransportType.METRO) {
            route.color ?: Color.RED
        } else {
            ContextCompat.getColor(context, route.transportType.getColorRes())
        }
        // The drawable is mutated before tinting, so the circle_solid layer's colour stays local
        // to this marker.
        return (ContextCompat
            .getDrawable(context, R.drawable.route_station_map_marker)
            ?.mutate() as LayerDrawable)
            .apply {
                DrawableCompat.setTint(
                    findDrawableByLayerId(R.id.circle_solid),
                    color
                )
            }.toDGisImage()
            .let { image ->
                MarkerOptions(
                    position = GeoPointWithElevation(point.toDGisGeoPoint()),
                    icon = image
                )
            }
            .let { markerOption ->
                Marker(markerOption)
            }
    }
}
