/*
 * Turns executor results into new store state by copying only the flags each result names.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.Result
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore.State

class EnterSecurityReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result): State {
        // Toggle results change one flag and leave the rest alone. DataLoaded overwrites all three
        // biometric and PIN flags at once. The phone and user settings in State are never touched
        // here.
        return when (result) {
            is Result.UpdateBiometricLogin -> copy(isBiometricLoginEnabled = result.isChecked)
            is Result.UpdatePinEnter -> copy(isPinEnterEnabled = result.isChecked)
            is Result.DataLoaded -> copy(
                isBiometricLoginAvailable = result.isBiometricLoginAvailable,
                isBiometricLoginEnabled = result.isBiometricLoginEnabled,
                isPinEnterEnabled = result.isPinEnterEnabled,
            )
        }
    }
}
