/*
 * Connects the purchase-success store to its view: store states become view models, view events
 * become store intents, and store labels trigger navigation results. Each state is mapped on the
 * default dispatcher into a full-screen message built from the ticket name. Because the mapping
 * uses mapLatest, an unfinished mapping is dropped when a newer state arrives. A Back label sends
 * a result to the global router through the features mediator.
 */
package ru.renremex.gorodpay.rates.presentation.success

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessStore
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessStore.Intent
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessStore.Label
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessStore.State
import ru.renremex.gorodpay.rates.presentation.success.PurchaseSuccessView.Model

class PurchaseSuccessBinder @Inject constructor(
    @FragmentRouter(PurchaseSuccessFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: PurchaseSuccessStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, Model, PurchaseSuccessView>(store, dispatchers) {

    /**
     * Runs on the default dispatcher, and only the ticket name from the state reaches the model.
     */
    private val stateToModel: suspend (State) -> Model = {
        withContext(dispatchers.default) {
            Model(
                getSuccessPopupModel(it.ticketName),
            )
        }
    }

    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: PurchaseSuccessView): Flow<Intent> = view.events

    /**
     * A null ticket name becomes an empty description, so the message still shows the icon and
     * title with no text.
     */
    private fun getSuccessPopupModel(description: String?): GpbFullScreenMessageModel {
        val title = ResourceString.Res(R.string.purchase_success_title)
        return GpbFullScreenMessageModel(
            iconRes = R.drawable.ic_success_state_gpb,
            title = title,
            subtitle = ResourceString.Raw(description.orEmpty()),
        )
    }

    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> {
                // The payload is a bare Any(), so the result key is the only information this call
                // carries.
                featuresMediator.sendResultToGlobalRouter(RESULT_TICKET_ADDED_SUCCESSFULLY, Any())
            }
        }
    }

    companion object {
        const val RESULT_TICKET_ADDED_SUCCESSFULLY = "RESULT_TICKET_ADDED_SUCCESSFULLY"
    }
}
