/*
 * Stand-in for the map SDK: makes marker icons. A resource icon takes its size from the drawable's
 * intrinsic size, read once here; a bitmap icon keeps the bitmap.
 */
@file:JvmName("ImagesKt")

package ru.dgis.sdk.map

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import ru.dgis.sdk.Context

fun imageFromResource(context: Context, @DrawableRes resourceId: Int): Image {
    val drawable = context.applicationContext.getDrawable(resourceId)
    return Image(resourceId, drawable?.intrinsicWidth ?: 0, drawable?.intrinsicHeight ?: 0)
}

fun imageFromBitmap(context: Context, bitmap: Bitmap): Image = Image(bitmap)
