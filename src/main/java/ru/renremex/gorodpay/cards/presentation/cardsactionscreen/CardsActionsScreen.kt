/*
 * Builds a Cicerone FragmentScreen whose factory creates a new CardsActionsScreenFragment and
 * stores the given model in its arguments via setArgs.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenModel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs

fun cardsActionsScreen(model: CardsActionsScreenModel) = FragmentScreen {
    val screen = CardsActionsScreenFragment()
    screen.setArgs(model)
    screen
}
