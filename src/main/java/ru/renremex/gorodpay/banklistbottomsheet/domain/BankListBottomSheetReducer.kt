/*
 * Applies each executor Result to State by copying it with one field changed. isBankAppOpened is
 * only ever set to true and never reset.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore.Result
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore.State

internal class BankListBottomSheetReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result) = when (result) {
        is Result.BankAppsLoaded -> {
            // Replaces the list whole rather than merging it with earlier apps.
            copy(bankApps = result.bankApps)
        }

        is Result.ScreenStateUpdated -> {
            copy(screenState = result.screenState)
        }

        is Result.BankAppOpened -> {
            copy(isBankAppOpened = true)
        }
    }
}
