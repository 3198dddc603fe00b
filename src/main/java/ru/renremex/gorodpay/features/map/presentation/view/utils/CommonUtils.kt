/*
 * Builds the metro logo drawable with only its background layer tinted to a given color.
 */
package ru.renremex.gorodpay.features.map.presentation.view.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import ru.renremex.gorodpay.features.map.R

internal fun Context.getColoredMetroLogo(
    @ColorInt color: Int
): Drawable =
    (ContextCompat.getDrawable(this, R.drawable.ic_metro_logo_with_bg) as LayerDrawable).apply {
        // The cast needs a layer-list resource, and the lookup targets the layer with id
        // metro_logo_bg.
        DrawableCompat.setTint(
            findDrawableByLayerId(R.id.metro_logo_bg), color
        )
    }
