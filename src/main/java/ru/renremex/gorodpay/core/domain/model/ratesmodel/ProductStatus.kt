/*
 * A Parcelable product status, ranging from in-process to activated, with an UNKNOWN state.
 */
package ru.renremex.gorodpay.core.domain.model.ratesmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProductStatus : Parcelable {
    IN_PROCESS, NOT_ACTIVATED, ACTIVATED, UNKNOWN
}
