/*
 * Parcelable input for the edit-email screen: its current email and confirmation flag.
 */
package ru.renremex.gorodpay.features.profile.domain.email

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditEmailScreenModel(
    val email: String?,
    val isEmailConfirmed: Boolean
) : Parcelable
