/*
 * Parcelable input for the enter-code screen: the flow type, phone, an optional masked email, the
 * OTP provider and two boolean flags. @Parcelize generates the parceling code.
 */
package ru.renremex.gorodpay.authorization.domain.entercode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.OtpProviderType

@Parcelize
data class EnterCodeScreenModel(
    val type: OperationFlowType,
    val phone: String,
    val maskedEmail: String?,
    val otpProviderType: OtpProviderType,
    val isAdChecked: Boolean,
    val isPdnChecked: Boolean
) : Parcelable
