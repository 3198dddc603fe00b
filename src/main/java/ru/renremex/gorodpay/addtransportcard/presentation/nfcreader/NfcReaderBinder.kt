/*
 * Connects the NFC reader store to its view and to app navigation. Store states are mapped to view
 * models, view events go back into the store as intents, and store labels become navigation,
 * dialogs or a UI label. Popup requests are not shown here; they are pushed to labelSubject for
 * the view to consume. The store's flowType decides whether a scanned card is returned to the
 * caller or passed on to requisites entry.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader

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
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderFlowType
import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderStore
import ru.renremex.gorodpay.addtransportcard.presentation.enteringCardRequisitesScreen_qvdpPI4
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.EnteringRequisitesScreenType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class NfcReaderBinder @Inject constructor(
    @FragmentRouter(clazz = NfcReaderFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    store: NfcReaderStore,
    dispatchers: DispatchersProvider
) : BaseBinder<NfcReaderStore.Intent, NfcReaderStore.State, NfcReaderStore.Label, NfcReaderStore.Intent, NfcReaderView.Model, NfcReaderView>(store, dispatchers) {

    /**
     * Carries UI-only labels to the view, separate from the store's labels, for popups that need a
     * screen to be built.
     */
    val labelSubject = UnicastSubject<NfcReaderView.UiLabel>()

    // Maps the store state to the view model on the default dispatcher
    private val stateToModel: suspend (NfcReaderStore.State) -> NfcReaderView.Model = { state ->
        withContext(dispatchers.default) {
            NfcReaderView.Model(isSecondaryButtonVisible = state.flowType == NfcReaderFlowType.FROM_REGISTRATION)
        }
    }

    /**
     * mapLatest cancels a mapping still running when a newer state arrives, so only the newest
     * state produces a model.
     */
    override fun modelFlow(): Flow<NfcReaderView.Model> = store.states
        .mapLatest(stateToModel)

    override fun labelFlow(): Flow<NfcReaderStore.Label> = store.labels

    override fun intentFlow(view: NfcReaderView): Flow<NfcReaderStore.Intent> = view.events

    override fun handleLabel(label: NfcReaderStore.Label) {
        when (label) {
            is NfcReaderStore.Label.Back -> {
                // Back and OpenDashboard both end at the dashboard.
                featuresMediator.backToDashboard()
            }

            is NfcReaderStore.Label.PublishResult -> {
                // The branch reads the store's current flowType when the label is handled.
                when(store.state.flowType) {
                    NfcReaderFlowType.DEFAULT -> {
                        // The scanned id is handed to the global router under a fixed key right
                        // after this fragment's router exits.
                        router.exit()
                        featuresMediator.sendResultToGlobalRouter(key = "RESULT_NFC_SCANNED", data = label.id)
                    }
                    NfcReaderFlowType.FROM_REGISTRATION -> {
                        // Registration always continues with a fixed card type here, whatever card
                        // was scanned.
                        navigateToEnteringRequisites(id = label.id, cardType = TransportCardType("Troika"))
                    }
                }
            }

            is NfcReaderStore.Label.OpenEnterRequisites -> {
                navigateToEnteringRequisites(id = null, cardType = label.cardType)
            }

            is NfcReaderStore.Label.OpenDashboard -> {
                featuresMediator.backToDashboard()
            }

            is NfcReaderStore.Label.ShowDialog -> {
                messageService.showDialog(label.model)
            }

            is NfcReaderStore.Label.ShowPopup -> {
                showDialog(label.model)
            }
        }
    }

    /**
     * The mode follows from id. With null it opens manual entry with the DEFAULT form, and with
     * "123" it uses the NFC flow with REGISTER_LOADING. The requisites screen then takes the place
     * of the current one.
     */
    private fun navigateToEnteringRequisites(id: String?, cardType: TransportCardType) {
        val screen = enteringCardRequisitesScreen_qvdpPI4(
            scannedCardNumber = id,
            cardType = cardType.value,
            registrationType = if (id == null) RegistrationFlowType.MANUAL else RegistrationFlowType.NFC,
            screenType = if (id == null) EnteringRequisitesScreenType.DEFAULT else EnteringRequisitesScreenType.REGISTER_LOADING
        )
        featuresMediator.replaceScreen(screen)
    }

    /**
     * A missing requestCode becomes -1. The popup screen is passed as a lambda, so it is only
     * built when the view handles the label.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            NfcReaderView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model = model) })
        )
    }
}
