/*
 * View contract for the home screen, built on HomeStore state and intents, plus UI labels that
 * HomeBinder sends outside the store.
 */
package ru.renremex.gorodpay.features.home.presentation

import com.dravotra.mvi.BaseView
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.features.home.domain.HomeStore

interface HomeView : BaseView<HomeStore.State, HomeStore.Intent> {
    sealed interface UiLabel {
        /**
         * Asks the view to mark the tab for the given page as selected.
         */
        data class SelectPage(val page: HomePage) : UiLabel
    }
}
