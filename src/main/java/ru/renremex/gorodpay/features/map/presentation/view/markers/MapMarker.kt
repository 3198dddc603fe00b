/*
 * Describes an icon marker at a geographic point and builds the matching DGis SDK marker on
 * demand. Data class equality over all four fields lets the holder skip rebuilding markers that
 * have not changed.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.content.Context
import androidx.annotation.DrawableRes
import ru.dgis.sdk.DGis
import ru.dgis.sdk.geometry.GeoPointWithElevation
import ru.dgis.sdk.map.Anchor
import ru.dgis.sdk.map.Marker
import ru.dgis.sdk.map.MarkerOptions
import ru.dgis.sdk.map.SimpleMapObject
import ru.dgis.sdk.map.ZIndex
import ru.dgis.sdk.map.imageFromResource
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisGeoPoint

data class MapMarker(
    val point: Point,
    @DrawableRes val imageRes: Int,
    val userData: Any? = null,
    val zIndex: Int = 0
) : PicturedMapObject {
    override fun toDGisSimpleMapObject(context: Context, zoom: Float): SimpleMapObject {
        return Marker(
            MarkerOptions(
                position = GeoPointWithElevation(point.toDGisGeoPoint()),
                icon = imageFromResource(DGis.context(), imageRes),
                anchor = Anchor(PicturedMapObject.DEFAULT_ANCHOR_X, PicturedMapObject.DEFAULT_ANCHOR_Y),
                userData = userData,
                zIndex = ZIndex(zIndex.toUInt()),
                animatedAppearance = false
            )
        )
    }
}
