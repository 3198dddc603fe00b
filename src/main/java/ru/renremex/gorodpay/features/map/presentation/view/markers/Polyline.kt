/*
 * Describes a coloured line through geographic points and builds the matching DGis SDK polyline,
 * coloured from a resource or a raw ARGB value.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import ru.dgis.sdk.map.Color
import ru.dgis.sdk.map.PolylineOptions
import ru.dgis.sdk.map.SimpleMapObject
import ru.dgis.sdk.map.lpx
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisGeoPoint

internal data class Polyline(
    val points: List<Point>,
    @ColorRes val colorRes: Int?,
    @ColorInt val colorInt: Int?
) : PicturedMapObject {

    // Exactly one of colorRes and colorInt must be set
    init {
        // Both null or both set throws IllegalArgumentException at construction.
        require((colorRes == null && colorInt != null) || (colorRes != null && colorInt == null))
    }

    override fun toDGisSimpleMapObject(context: Context, zoom: Float): SimpleMapObject {
        // Qualified because this class shadows the SDK's Polyline name; width stays at 5 lpx
        // whatever the zoom.
        return ru.dgis.sdk.map.Polyline(
            PolylineOptions(
                points = points.map { it.toDGisGeoPoint() },
                width = 5.lpx,
                color = context.getDGisColor()
            )
        )
    }

    private fun Context.getDGisColor(): Color {
        return if (colorRes != null) {
            // Resolved with a null theme, so no theme is applied to the colour.
            Color(ResourcesCompat.getColor(resources, colorRes, null))
        } else {
            // The init check guarantees colorInt is non-null here.
            Color(colorInt!!)
        }
    }
}
