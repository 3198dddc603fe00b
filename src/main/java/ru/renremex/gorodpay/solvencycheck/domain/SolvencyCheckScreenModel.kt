/*
 * Parcelable card id and optional masked number that seed the solvency-check store's first state.
 */
package ru.renremex.gorodpay.solvencycheck.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SolvencyCheckScreenModel(
    val cardId: String,
    val maskedNumber: String?,
) : Parcelable
