/*
 * Describes a metro logo marker tinted with a given colour at a geographic point and builds the
 * matching DGis SDK marker.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.content.Context
import androidx.annotation.ColorInt
import ru.dgis.sdk.geometry.GeoPointWithElevation
import ru.dgis.sdk.map.Marker
import ru.dgis.sdk.map.MarkerOptions
import ru.dgis.sdk.map.SimpleMapObject
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisGeoPoint
import ru.renremex.gorodpay.features.map.presentation.view.utils.getColoredMetroLogo
import ru.renremex.gorodpay.features.map.presentation.view.utils.toDGisImage

internal data class MetroMapMarker(
    val point: Point,
    @ColorInt val color: Int
) : PicturedMapObject {

    override fun toDGisSimpleMapObject(context: Context, zoom: Float): SimpleMapObject {
        // The icon is built anew from the colour on every call, and zoom plays no part in it.
        val image = context.getColoredMetroLogo(color).toDGisImage()

        // No anchor or zIndex is passed, so SDK defaults apply, unlike the bottom-centre anchor of
        // the other markers.
        return Marker(
            MarkerOptions(
                position = GeoPointWithElevation(point.toDGisGeoPoint()),
                icon = image
            )
        )
    }
}
