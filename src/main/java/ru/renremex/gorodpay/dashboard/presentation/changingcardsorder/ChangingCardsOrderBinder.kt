/*
 * Connects the card-reordering store to its view. Store states become view models, view events
 * become store intents, and store labels become navigation or one-off UI signals. Each state is
 * mapped to a model on the default dispatcher, and a newer state cancels a mapping still in
 * progress. Back and return labels close the screen through the fragment's router, and a return
 * also passes the new order upward. A snackbar label is pushed to labelSubject for the fragment to
 * show.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.extensions.coroutines.events
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.cards.presentation.recycler.toCardOrderItems
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderStore
import ru.renremex.gorodpay.dashboard.domain.changingcardsorder.ChangingCardsOrderStore.Label
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.ChangingCardsOrderView.UiLabel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

internal class ChangingCardsOrderBinder @Inject constructor(
    @FragmentRouter(ChangingCardsOrderFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ChangingCardsOrderStore,
    dispatchers: DispatchersProvider
) : BaseBinder<ChangingCardsOrderStore.Intent,
        ChangingCardsOrderStore.State,
        ChangingCardsOrderStore.Label,
        ChangingCardsOrderStore.Intent,
        ChangingCardsOrderView.Model,
        ChangingCardsOrderView>(store, dispatchers) {

    /**
     * Only handleLabel fills this, and the fragment reads it from onViewCreated, so snackbar
     * requests reach the view without the store knowing about it.
     */
    internal val labelSubject = UnicastSubject<UiLabel>()

    // Builds the view model off the main thread
    private val stateToModel: suspend (ChangingCardsOrderStore.State) -> ChangingCardsOrderView.Model = { state ->
        withContext(dispatchers.default) {
            ChangingCardsOrderView.Model(
                state.cards.toCardOrderItems(),
                state.isButtonEnabled,
                state.isLoading
            )
        }
    }

    /**
     * mapLatest drops the model of a superseded state, so rapid state changes render only the
     * newest one.
     */
    override fun modelFlow(): Flow<ChangingCardsOrderView.Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<ChangingCardsOrderStore.Label> = store.labels

    override fun intentFlow(view: ChangingCardsOrderView): Flow<ChangingCardsOrderStore.Intent> =
        view.events

    override fun handleLabel(label: ChangingCardsOrderStore.Label) {
        when (label) {
            is Label.Back -> {
                router.exit()
            }
            is Label.ReturnToDashboard -> {
                router.exit()
                // The result is sent after leaving the screen, under the fixed key
                // RESULT_CARDS_ORDER_CHANGED, and the receiving side must use the same string.
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_CARDS_ORDER_CHANGED",
                    label.changeCardsOrder
                )
            }
            is Label.ShowSnackBar -> {
                labelSubject.onNext(UiLabel.ShowSnackBar)
            }
        }


    }
}
