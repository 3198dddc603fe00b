/*
 * Parcelable input for the pin-code screen, carrying how the screen was started.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterPinCodeScreenModel(
    val startType: EnterPinCodeStartType
) : Parcelable
