/*
 * Connects RatesStore to RatesView. Each store state is mapped to a RatesView.Model on
 * dispatchers.default, and view events are passed to the store as intents. Store labels are
 * handled here: navigation goes to the features mediator or the fragment router. Popup labels are
 * re-sent on labelSubject, which the fragment observes to show dialogs. The BaseBinder base class
 * uses modelFlow, labelFlow and intentFlow to wire these streams together.
 */
package ru.renremex.gorodpay.rates.presentation.main

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.rates.domain.main.RatesStore
import ru.renremex.gorodpay.rates.presentation.main.view.toRateItems
import ru.renremex.gorodpay.rates.presentation.ticketDetailsScreen

class RatesBinder @Inject constructor(
    @FragmentRouter(RatesFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: RatesStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<RatesStore.Intent, RatesStore.State, RatesStore.Label, RatesStore.Intent, RatesView.Model, RatesView>(
    store, dispatchers
) {

    /**
     * UI labels that need the fragment itself, such as dialogs; RatesFragment subscribes to it in
     * onViewCreated.
     */
    val labelSubject = UnicastSubject<RatesView.UiLabel>()

    private val stateToModel: suspend (state: RatesStore.State) -> RatesView.Model =
        { state ->
            withContext(dispatchers.default) {
                // Splits the screen state into two flags, one for the full loading indicator and
                // one for pull-to-refresh.
                val (isLoading, isRefreshing) = state.screenState.toLoadingRefreshPair()
                // Content shows only when not loading and emptyState is null. For example, a
                // loaded state with an emptyState hides the content and shows the empty state. A
                // loading state hides the content and also disables the view.
                RatesView.Model(
                    items = state.rates.toRateItems(),
                    isLoading = isLoading,
                    isRecyclerVisible = !isLoading && state.emptyState == null,
                    emptyState = state.emptyState,
                    isRefreshing = isRefreshing,
                    isRefreshAllowed = state.enableSwipeRefresh,
                    isRefreshLayoutVisible = !isLoading
                )
            }
        }

    /**
     * mapLatest cancels a mapping still running when a newer state arrives, so stale states never
     * produce a model.
     */
    override fun modelFlow(): Flow<RatesView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow() = store.labels

    override fun intentFlow(view: RatesView) = view.events

    override fun handleLabel(label: RatesStore.Label) {
        // Ticket details and logout go through the features mediator. Back exits through the
        // router bound to RatesFragment. Popups are handed to the fragment.
        when (label) {
            is RatesStore.Label.ShowTicketDetailsScreen -> showTicketDetailsScreen(label.bankCard, label.ticket, label.ticketsPrepayIdsAndDates)
            is RatesStore.Label.ShowPopup -> showDialog(label.model)
            is RatesStore.Label.Logout -> featuresMediator.logout(label.phone)
            is RatesStore.Label.Back -> router.exit()
        }
    }

    private fun showTicketDetailsScreen(bankCard: ShortBankCard, ticket: PrepayTicketForPurchaseInfo, ticketsPrepayIdsAndDates: List<Pair<String, Date?>>) {
        val screen = ticketDetailsScreen(bankCard, ticket, ticketsPrepayIdsAndDates)
        featuresMediator.navigateToScreen(screen)
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            RatesView.UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }

}
