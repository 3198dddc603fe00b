/*
 * Folds Result values into State; PageChanged, its only result, copies the state with the new
 * current page.
 */
package ru.renremex.gorodpay.features.home.domain

import com.arkivanov.mvikotlin.core.store.Reducer

internal class HomeReducer : Reducer<HomeStore.State, HomeStore.Result> {
    override fun HomeStore.State.reduce(result: HomeStore.Result): HomeStore.State = when (result) {
        is HomeStore.Result.PageChanged -> {
            copy(currentPage = result.newPage)
        }
    }
}
