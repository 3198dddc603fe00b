/*
 * Turns drawables into DGis map images and maps favorite kinds to marker icons.
 */
package ru.renremex.gorodpay.features.map.presentation.view.utils

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

import ru.dgis.sdk.DGis
import ru.dgis.sdk.map.Image
import ru.dgis.sdk.map.imageFromBitmap
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.domain.dto.FavoriteType

/**
 * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it with
 * imageFromBitmap. The intrinsic width and height must be positive for createBitmap to succeed.
 */
internal fun Drawable.toDGisImage(): Image {
    val context = DGis.context()
    val bitmap = android.graphics.Bitmap.createBitmap(
        intrinsicWidth,
        intrinsicHeight,
        android.graphics.Bitmap.Config.ARGB_8888,
    )
    val canvas = android.graphics.Canvas(bitmap)
    // Bounds must be set before drawing, since a drawable paints only inside its bounds. This also
    // changes the receiver's own bounds.
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)

    return imageFromBitmap(context, bitmap)
}

@DrawableRes
internal fun FavoriteType.getIcon(): Int {
    // HOME and WORK get dedicated pins, and every other type shares the favorite pin.
    return when (this) {
        FavoriteType.HOME -> R.drawable.ic_map_point_home

        FavoriteType.WORK -> R.drawable.ic_map_point_work

        else -> R.drawable.ic_map_point_favorite
    }
}
