/*
 * Declares the home screen's MVIKotlin store contract: intents and the Init action go to the
 * executor, results go to the reducer, and labels go out to the UI.
 */
package ru.renremex.gorodpay.features.home.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage

interface HomeStore : Store<HomeStore.Intent, HomeStore.State, HomeStore.Label> {

    sealed interface Intent {
        data class OnPageChanged(val newPage: HomePage) : Intent
    }

    /**
     * Parcelable so that the factory's state keeper can store it and restore it.
     */
    @Parcelize
    data class State(
        val currentPage: HomePage,
    ) : Parcelable

    sealed interface Label {
        data class ChangePage(val page: HomePage) : Label
        data class InitTabsFlow(val startPage: HomePage) : Label
    }

    sealed interface Result {
        data class PageChanged(val newPage: HomePage) : Result
    }

    sealed interface Action {
        data object Init : Action
    }
}
