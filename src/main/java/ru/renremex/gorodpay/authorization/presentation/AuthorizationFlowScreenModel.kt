/*
 * Sealed set of parcelable authorization-flow destinations, so the current step can be saved in a
 * bundle and restored. The check-account and login screens carry arguments. The PIN-code steps are
 * singletons that differ only by type.
 */
package ru.renremex.gorodpay.authorization.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AuthorizationFlowScreenModel : Parcelable {
    @Parcelize
    data class CheckAccount(
        val lastUsedPhone: String? = null,
        val code: String? = null,
        val state: String? = null,
        val isGidAuth: Boolean = false,
    ) : AuthorizationFlowScreenModel

    @Parcelize
    data object CreatePinCodeForSetPin : AuthorizationFlowScreenModel

    @Parcelize
    data object EnterPinCodeForChangePin : AuthorizationFlowScreenModel

    @Parcelize
    data object EnterPinCodeForLogin : AuthorizationFlowScreenModel

    @Parcelize
    data object EnterPinCodeForPinOff : AuthorizationFlowScreenModel


    /**
     * Only phone and isEasyPassword need values; isPdnTransferGpbAgree defaults to true, other
     * flags to false.
     */
    @Parcelize
    data class Login(
        val phone: String,
        val isEasyPassword: Boolean,
        val maskedEmail: String? = null,
        val fromSettings: Boolean = false,
        val isAdGpbAgree: Boolean = false,
        val isPdnTransferGpbAgree: Boolean = true,
    ) : AuthorizationFlowScreenModel

}
