/*
 * Builds a 2GIS map marker for one vehicle. It loads a layered background drawable, tints its
 * background layer with the transport type's colour, then adds a white-tinted type icon as a
 * centred layer on top. The finished drawable is converted to an image for the marker at the
 * vehicle's point.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import ru.dgis.sdk.geometry.GeoPointWithElevation
import ru.dgis.sdk.map.Marker
import ru.dgis.sdk.map.MarkerOptions
import ru.dgis.sdk.map.SimpleMapObject
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.toDGisGeoPoint
import ru.renremex.gorodpay.features.map.presentation.view.utils.toDGisImage
import ru.renremex.gorodpay.features.map.presentation.view.utils.getColorRes
import ru.renremex.gorodpay.features.map.presentation.view.utils.getSmallIcon

/**
 * Метка транспортного средства на карте
 *
 * @property point Данные о координатах транспортного средства
 * @property transportType Тип транспорта [TransportType]
 */
data class PublicTransportMapMarker(
    val point: Point,
    val transportType: TransportType
) : PicturedMapObject {
    /**
     * Генерация иконки для транспортного средства на карте.
     * @param context Контекст приложения
     * @param zoom Текущее увеличение карты
     */
    override fun toDGisSimpleMapObject(context: Context, zoom: Float): SimpleMapObject {
        // mutate() gives this marker its own drawable state, so the tints below don't change other
        // drawables loaded from the same resource; a null result makes the cast throw.
        val markerIcon: LayerDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.transport_map_marker_bg
        )?.mutate() as LayerDrawable
        // The background is tinted before the icon layer is added; setBackgroundColor looks up its
        // layer by id, not by index.
        markerIcon.setBackgroundColor(context)
        setTransportIconDrawable(context, markerIcon)

        return Marker(
            MarkerOptions(
                position = GeoPointWithElevation(point.toDGisGeoPoint()),
                icon = markerIcon.toDGisImage()
            )
        )
    }

    /**
     * Закрашивание фона иконки метки в соответствии с цветом из
     * [TransportType.getColorRes]
     */
    private fun LayerDrawable.setBackgroundColor(context: Context) {
        // The background resource must contain a layer with the id background.
        DrawableCompat.setTint(
            this.findDrawableByLayerId(R.id.background),
            ContextCompat.getColor(context, transportType.getColorRes())
        )
    }

    /**
     * Установка иконки соответствующего [TransportType] поверх фона
     * иконки метки для отображения ее на карте
     */
    private fun setTransportIconDrawable(context: Context, layerDrawable: LayerDrawable) {
        // The !! throws if the small-icon resource for this transport type can't be loaded.
        val drawable = ContextCompat.getDrawable(
            context, transportType.getSmallIcon()
        )!!.mutate()
        DrawableCompat.setTint(drawable, Color.WHITE)
        layerDrawable.addLayer(drawable)
        // addLayer appends the icon at the end, so index 1 is the icon only when the background
        // resource has exactly one layer.
        layerDrawable.setLayerGravity(1, Gravity.CENTER)
    }
}
