/*
 * Defines the MVIKotlin store contract for the change-password screen: intents come in from the
 * UI, the executor turns them into results that update the state, and labels carry one-off events
 * such as popups, input clearing, the success animation, back navigation and logout.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword

import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel

interface ChangePasswordStore :
    Store<ChangePasswordStore.Intent, ChangePasswordStore.State, ChangePasswordStore.Label> {

    /**
     * Parcelable so the factory's state keeper can save it and restore it when the store is
     * created again.
     */
    @Parcelize
    data class State(
        val screenTitle: Int = R.string.change_password_title,
        val password: String? = null
    ) : Parcelable

    sealed class Intent {
        data class OnInputComplete(val password: String, val successAnimationShown: Boolean) : Intent()
        data object OnBackPressed: Intent()
    }

    sealed class Result {
        data class PasswordChanged(val password: String?) : Result()
        data class TitleChanged(val titleRes: Int) : Result()
    }

    sealed class Label {
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
        data class ClearInput(val withError: Boolean) : Label()
        data object ShowInputSuccessAnimation : Label()
        data object Back : Label()
        data class Logout(val phone: String?) : Label()
    }
}
