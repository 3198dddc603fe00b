/*
 * Common contract for items the holder turns into DGis map objects; onDestroy is a no-op hook
 * called on replaced items.
 */
package ru.renremex.gorodpay.features.map.presentation.view.markers

import android.content.Context
import ru.dgis.sdk.map.SimpleMapObject

sealed interface PicturedMapObject {
    fun toDGisSimpleMapObject(context: Context, zoom: Float): SimpleMapObject

    fun onDestroy() = Unit

    companion object {
        const val DEFAULT_ANCHOR_X = 0.5f
        const val DEFAULT_ANCHOR_Y = 1f
    }
}
