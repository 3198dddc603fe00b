/*
 * Turns intents from the card-by-number registration screen into state results and one-off labels.
 * Back and finish intents only publish navigation labels. A typed number updates the state and the
 * action button's availability. The action button runs a registration call through the cards
 * service, with a loading state before it, a loaded state after it, and a success or error popup
 * in between. The reducer applies each dispatched result, so later state reads see the values
 * dispatched before them.
 */
package ru.renremex.gorodpay.cards.domain.localcards

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

import ru.renremex.gorodpay.cards.data.common.CardsService
import ru.renremex.gorodpay.cards.data.common.dto.LocalCardRegistrationByNumberRequest
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Intent
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Intent.OnActionButtonClicked
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Intent.OnBackPressed
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Intent.OnCardNumberChanged
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Intent.OnFinishRegistrationClicked
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Label
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Label.Back
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Label.ExitFromRegisterFlow
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Label.ShowPopup
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Result
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Result.ActionButtonStateUpdated
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Result.CardNumberChanged
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Result.ScreenStateUpdated
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.State
import ru.renremex.gorodpay.core.domain.error.NotFoundException
import ru.renremex.gorodpay.coreui.state.LceState.IS_LOADING
import ru.renremex.gorodpay.coreui.state.LceState.LOADED
import ru.renremex.gorodpay.coreui.state.toAvailableActionState

class RegisterLocalCardByNumberExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
    private val cardsService: CardsService,
) : SuspendDelegationExecutor<Intent, Nothing, State, Result, Label>(dispatchersProvider) {

    /**
     * Each intent goes to exactly one handler, and the navigation intents leave the state
     * untouched.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is OnBackPressed -> publish(Back)
            is OnCardNumberChanged -> processCardNumberChanged(intent.cardNumber)
            is OnActionButtonClicked -> processRegisterCard()
            is OnFinishRegistrationClicked -> publish(ExitFromRegisterFlow)
        }
    }

    private suspend fun processCardNumberChanged(cardNumber: String) {
        // This is dispatched first so the state's cardNumber is current before the button is
        // re-evaluated and before any later registration reads it.
        dispatch(CardNumberChanged(cardNumber))
        // This validates the new argument with the validator held in state, and
        // toAvailableActionState converts the boolean from lengthValid.
        dispatch(
            ActionButtonStateUpdated(
                getState().localCardNumberValidator.lengthValid(cardNumber).toAvailableActionState()
            )
        )
    }

    private suspend fun processRegisterCard() {
        // Loading is shown before the network call and reset to LOADED at the end in both
        // outcomes.
        dispatch(ScreenStateUpdated(IS_LOADING))

        // The number sent is the last one dispatched through CardNumberChanged, read from state
        // when the button is clicked.
        val requestBody = LocalCardRegistrationByNumberRequest(beneficiaryId = getState().cardNumber)
        // An empty list of registered cards is treated as a failure
        val result = runCatching {
            // A non-empty list passes through unchanged and counts as success. Any exception from
            // the call also ends up in result as a failure.
            cardsService.registerLocalCardsByNumber(request = requestBody).ifEmpty {
                throw NotFoundException
            }
        }

        if (result.isSuccess) {
            publish(ShowPopup(getSuccessAddedLocalCard()))
        }

        // Only one of these branches runs. For example, one returned card publishes the success
        // popup, while [] throws NotFoundException and publishes the error popup.
        if (result.exceptionOrNull() != null) {
            publish(ShowPopup(getErrorAddedLocalCard()))
        }

        dispatch(ScreenStateUpdated(LOADED))
    }
}
