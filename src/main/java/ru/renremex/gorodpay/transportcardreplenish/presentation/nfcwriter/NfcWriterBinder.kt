/*
 * Connects the NFC writer store to its view and to app navigation. Store states are mapped on the
 * default dispatcher into view models with a loader, a progress flag and a Troika-only service
 * button. View events flow into the store as intents unchanged. Store labels are routed in
 * handleLabel to navigation, logout, dialogs or global router results. Popup labels are not shown
 * here but pushed through labelSubject as UI labels that carry a lazy popup-screen factory.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterStore

class NfcWriterBinder @Inject constructor(
    @FragmentRouter(NfcWriterFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: NfcWriterStore,
    dispatchers: DispatchersProvider,
    private val messageService: MessageService
) : BaseBinder<NfcWriterStore.Intent, NfcWriterStore.State,
        NfcWriterStore.Label, NfcWriterStore.Intent,
        NfcWriterView.Model, NfcWriterView>(
    store,
    dispatchers
) {

    /**
     * UI-only labels for the view; within this class only showDialog emits into it.
     */
    val labelSubject = UnicastSubject<NfcWriterView.UiLabel>()

    /**
     * mapLatest cancels a mapping still running when a newer state arrives, so only the newest
     * state's model is emitted.
     */
    override fun modelFlow(): Flow<NfcWriterView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<NfcWriterStore.Label> = store.labels

    /**
     * The view's events are forwarded to the store as intents without any mapping.
     */
    override fun intentFlow(view: NfcWriterView): Flow<NfcWriterStore.Intent> = view.events

    override fun handleLabel(label: NfcWriterStore.Label) {
        when (label) {
            is NfcWriterStore.Label.Back -> {
                navigateToBack(label.resultModel)
            }

            is NfcWriterStore.Label.Logout -> {
                featuresMediator.logout(label.phone)
            }

            is NfcWriterStore.Label.ShowDialog -> {
                // ShowDialog is shown at once through messageService, while ShowPopup is deferred
                // to the view through labelSubject.
                messageService.showDialog(label.model)
            }

            is NfcWriterStore.Label.ShowPopup -> {
                showDialog(label.model)
            }

            is NfcWriterStore.Label.Dismiss -> {
                dismiss(label.resultModel, label.cardType)
            }

            is NfcWriterStore.Label.OpenHelpScreen -> {
                navigateToHelpScreen()
            }
        }
    }

    /**
     * Returns to the dashboard first, then posts a result to the global router. With no result
     * model, only the card type is sent under the recorded-payment key. Otherwise the refill
     * result is sent with markAsAvailableToRecordPayment set to true.
     */
    private fun dismiss(resultModel: ReplenishResultModel?, cardType: TransportCardType) {
        featuresMediator.backToDashboard()
        if (resultModel == null) {
            featuresMediator.sendResultToGlobalRouter(
                "RESULT_TRANSPORT_CARD_RRECORDED_PAYMENT",
                cardType
            )
        } else {
            featuresMediator.sendResultToGlobalRouter(
                "RESULT_TRANSPORT_CARD_REFILLED",
                resultModel.copy(isWroteOnCard = true)
            )
        }
    }

    /**
     * Also returns to the dashboard, but posts a refill result only when one exists, with
     * markAsAvailableToRecordPayment false, unlike dismiss. With null, nothing is sent.
     */
    private fun navigateToBack(resultModel: ReplenishResultModel?) {
        featuresMediator.backToDashboard()
        resultModel?.let { resultModel ->
            featuresMediator.sendResultToGlobalRouter(
                "RESULT_TRANSPORT_CARD_REFILLED",
                resultModel.copy(isWroteOnCard = false)
            )
        }
    }

    /**
     * The progress flag and the service button are never both true. With IN_PROGRESS,
     * showProgressState is true and showServiceButton is false. Any other action state gives false
     * and true on a Troika card, and false and false on any other card type.
     */
    private val stateToModel: suspend (state: NfcWriterStore.State) -> NfcWriterView.Model = { state ->
        withContext(dispatchers.default) {
            NfcWriterView.Model(
                loaderModel = loaderModel,
                isLoadNfcVisible = state.actionState == ActionState.IN_PROGRESS,
                isActionButtonVisible = state.actionState != ActionState.IN_PROGRESS &&
                        state.card.type.isTroikaTransportCard()
            )
        }
    }

    /**
     * A getter rather than a stored value, so every mapped state builds a fresh model with the
     * same fixed drawable and strings.
     */
    private val loaderModel
        get() = GpbFullScreenMessageModel(
            iconRes = R.drawable.ic_loading_state_gpb,
            title = ResourceString.Res(R.string.common_loading_title),
            subtitle = ResourceString.Res(R.string.nfc_writer_loading_subtitle)
        )

    /**
     * Help opens as a page of home through featuresMediator rather than through this fragment's
     * router.
     */
    private fun navigateToHelpScreen() {
        featuresMediator.navigateToHome(HomePage.Help)
    }

    /**
     * A missing requestCode becomes -1. The lambda delays building the popup screen through
     * featuresMediator until the receiver calls it.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            NfcWriterView.UiLabel.ShowDialog(
                model.requestCode ?: -1,
                { featuresMediator.getLceStatePopupScreen(model) })
        )
    }


}
