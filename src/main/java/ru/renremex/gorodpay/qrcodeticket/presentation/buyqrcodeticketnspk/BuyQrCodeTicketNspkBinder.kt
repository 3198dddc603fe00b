/*
 * Connects the NSPK QR ticket store to its view. View events become store intents, and each state
 * is mapped into a view Model. Store labels become navigation calls through the fragment-qualified
 * router or the features mediator. For the SBP purchase, a label becomes a deeplink UI label
 * pushed through labelSubject.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import javax.inject.Inject

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.BuyQrCodeTicketNspkStore
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk.BuyQrCodeTicketNspkView.Model

class BuyQrCodeTicketNspkBinder @Inject constructor(
    @FragmentRouter(BuyQrCodeTicketNspkFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: BuyQrCodeTicketNspkStore,
    dispatchers: DispatchersProvider
) : BaseBinder<BuyQrCodeTicketNspkStore.Intent, BuyQrCodeTicketNspkStore.State, BuyQrCodeTicketNspkStore.Label, BuyQrCodeTicketNspkStore.Intent, Model, BuyQrCodeTicketNspkView>(
    store,
    dispatchers
) {

    /**
     * Channel for UI-only labels; buyBySbp is its only producer shown here.
     */
    val labelSubject = UnicastSubject<BuyQrCodeTicketNspkView.UiLabel>()

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so only the latest state
     * yields a Model.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<BuyQrCodeTicketNspkStore.Label> = store.labels

    /**
     * View events are already store Intents, so they pass through unchanged.
     */
    override fun intentFlow(view: BuyQrCodeTicketNspkView): Flow<BuyQrCodeTicketNspkStore.Intent> = view.events

    /**
     * Builds the Model on the provider's default dispatcher; only errorState comes from the state,
     * while the loader content is fixed.
     */
    private val stateToModel: suspend (BuyQrCodeTicketNspkStore.State) -> Model = { state ->
        withContext(dispatchers.default) {
            Model(
                awaitModel = awaitLoaderModel,
                errorState = state.errorState
            )
        }
    }

    /**
     * A getter, so every state mapping builds a new loader model with the common loading icon,
     * title and subtitle.
     */
    private val awaitLoaderModel: GpbFullScreenMessageModel
        get() = GpbFullScreenMessageModel(
            iconRes = R.drawable.ic_loading_state_gpb,
            title = ResourceString.Res(R.string.common_loading_title),
            subtitle = ResourceString.Res(R.string.common_loading_subtitle)
        )

    override fun handleLabel(label: BuyQrCodeTicketNspkStore.Label) {
        when (label) {
            is BuyQrCodeTicketNspkStore.Label.Back -> router.exit()
            is BuyQrCodeTicketNspkStore.Label.Logout -> featuresMediator.logout(label.phone)
            is BuyQrCodeTicketNspkStore.Label.BackToDashboard -> {
                featuresMediator.backToDashboard()
                // Navigation to the dashboard happens first; the result key alone tells success
                // from failure, since the sent object carries no data.
                if (label.isSuccess) featuresMediator.sendResultToGlobalRouter("RESULT_BUY_NSPK_QR_TICKET_SUCCESS", Any())
                else featuresMediator.sendResultToGlobalRouter("RESULT_BUY_QR_TICKET", Any())
            }
            is BuyQrCodeTicketNspkStore.Label.OpenBuyBySbp -> buyBySbp(label.qrcPayload)
        }
    }

    /**
     * The SBP payload is not routed here but handed to the view as a deeplink to dispatch.
     */
    private fun buyBySbp(qrcPayload: String) = labelSubject.onNext(
        BuyQrCodeTicketNspkView.UiLabel.DispatchDeeplink(qrcPayload)
    )
}
