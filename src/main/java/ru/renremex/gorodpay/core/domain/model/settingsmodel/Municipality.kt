/*
 * A Parcelable municipality with a numeric id and a name that cannot be null.
 */
package ru.renremex.gorodpay.core.domain.model.settingsmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Municipality(
    val id: Long,
    val name: String
) : Parcelable
