/*
 * Parcelable start values for the registration flow; RegistrationStoreFactory reads the type and
 * three flags from it when no saved state exists.
 */
package ru.renremex.gorodpay.authorization.domain.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.authorization.domain.OperationFlowType
import ru.renremex.gorodpay.authorization.domain.OtpProviderType

@Parcelize
internal data class RegistrationScreenModel(
    val type: OperationFlowType,
    val otpProviderType: OtpProviderType?,
    val phone: String,
    val code: String,
    val isPdnChecked: Boolean,
    val isAdChecked: Boolean,
    val isEmailConfirmed: Boolean
) : Parcelable
