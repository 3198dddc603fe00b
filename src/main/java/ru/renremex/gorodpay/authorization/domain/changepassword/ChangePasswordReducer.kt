/*
 * Folds executor results into the change-password state. Each result replaces exactly one field
 * through copy and leaves the other as it was.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword

import com.arkivanov.mvikotlin.core.store.Reducer

public class ChangePasswordReducer : Reducer<ChangePasswordStore.State, ChangePasswordStore.Result> {
    /**
     * A PasswordChanged carrying null resets the state to the first entry step.
     */
    override fun ChangePasswordStore.State.reduce(result: ChangePasswordStore.Result): ChangePasswordStore.State =
        when (result) {
            is ChangePasswordStore.Result.TitleChanged -> this.copy(screenTitle = result.titleRes)
            is ChangePasswordStore.Result.PasswordChanged -> this.copy(password = result.password)
        }
}
