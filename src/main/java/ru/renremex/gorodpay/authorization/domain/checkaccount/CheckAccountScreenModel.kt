/*
 * Parcelable screen arguments, all optional; the store factory reads only phone when building the
 * initial state.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckAccountScreenModel(
    val phone: String? = null,
    val code: String? = null,
    val state: String? = null,
    val isGidAuth: Boolean = false
) : Parcelable
