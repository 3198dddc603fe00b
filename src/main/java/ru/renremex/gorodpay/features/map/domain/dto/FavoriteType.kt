/*
 * Categorizes a favorite as home, work or common, with UNKNOWN as the fallback.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FavoriteType : Parcelable {

    UNKNOWN,
    HOME,
    WORK,
    COMMON;

    /**
     * Returns PascalCase labels, e.g. HOME gives "Home".
     */
    override fun toString() = when (this) {
        UNKNOWN -> "Unknown"
        HOME -> "Home"
        WORK -> "Work"
        COMMON -> "Common"
    }
}
