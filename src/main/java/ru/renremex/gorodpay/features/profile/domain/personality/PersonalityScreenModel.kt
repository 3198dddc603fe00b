/*
 * Parcelable input carrying the starting name, possibly null, for the personality screen.
 */
package ru.renremex.gorodpay.features.profile.domain.personality

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalityScreenModel(
    val name: String?,
) : Parcelable
