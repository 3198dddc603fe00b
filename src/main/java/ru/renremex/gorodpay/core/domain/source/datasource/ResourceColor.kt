/*
 * Holds a color as either a color resource id or a raw ARGB int; getColor needs the Context only
 * to resolve a resource.
 */
package ru.renremex.gorodpay.core.domain.source.datasource

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

sealed interface ResourceColor {

    fun getColor(context: Context): Int {
        return when (this) {
            is Raw -> color
            is Res -> context.getColor(colorRes)
        }
    }

    data class Res(@ColorRes val colorRes: Int) : ResourceColor
    data class Raw(@ColorInt val color: Int) : ResourceColor

}
