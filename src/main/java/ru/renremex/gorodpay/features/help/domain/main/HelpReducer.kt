/*
 * Builds each new help-store state by copying the old one and replacing the field that the result
 * names.
 */
package ru.renremex.gorodpay.features.help.domain.main

import com.arkivanov.mvikotlin.core.store.Reducer

class HelpReducer :
    Reducer<HelpStore.State, HelpStore.Result> {

    override fun HelpStore.State.reduce(result: HelpStore.Result): HelpStore.State = when (result) {
        is HelpStore.Result.UpdateQuestionThemes -> copy(questionThemes = result.questionThemes, emptyState = null)
        is HelpStore.Result.UpdateScreenState -> copy(screenState = result.state)
        is HelpStore.Result.UpdateEmptyErrorState -> copy(emptyState = result.emptyState)
    }
}
