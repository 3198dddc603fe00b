/*
 * Describes where an image comes from, either a URL string that may be null or a drawable resource
 * id, and can be passed in a Parcel.
 */
package ru.renremex.gorodpay.core.domain.source.datasource

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

sealed interface ImageSource : Parcelable {

    @Parcelize
    data class Url(val url: String?) : ImageSource

    @Parcelize
    data class Resource(@DrawableRes val res: Int) : ImageSource

}
