/*
 * Parcelable input carrying the phone string that seeds the store's first state.
 */
package ru.renremex.gorodpay.features.profile.domain.phone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneScreenModel(
    val phone: String,
) : Parcelable
