/*
 * Connects AwaitPaymentStore to the await-payment view. View events go to the store as intents,
 * and every store state becomes the same constant view model. Store labels become navigation,
 * logout, message dialogs or popups. A popup is not shown here: it is pushed through labelSubject
 * as a dialog provider, and the fragment shows it and turns the dialog's result back into an
 * intent. Back and Dismiss take the same path, returning to the dashboard with a result whose
 * isRefilled is false.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment.AwaitPaymentStore
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcWriterScreen

class AwaitPaymentBinder @Inject constructor(
    @FragmentRouter(AwaitPaymentFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: AwaitPaymentStore,
    dispatchers: DispatchersProvider,
    private val messageService: MessageService,
) : BaseBinder<
        AwaitPaymentStore.Intent,
        AwaitPaymentStore.State,
        AwaitPaymentStore.Label,
        AwaitPaymentStore.Intent,
        AwaitPaymentView.Model,
        AwaitPaymentView
        >(store, dispatchers) {

    // UI-only labels for the fragment to observe. Only showDialog emits to it, so only ShowPopup
    // store labels reach it.
    val labelSubject =
        UnicastSubject<AwaitPaymentView.UiLabel>()

    // Runs on the default dispatcher and ignores the state, so the view receives the same
    // AwaitPaymentView.Model object for every state.
    private val stateToModel: suspend (AwaitPaymentStore.State) -> AwaitPaymentView.Model = {
        withContext(dispatchers.default) {
            AwaitPaymentView.Model
        }
    }

    // mapLatest cancels a mapping still in progress when a newer state arrives.
    override fun modelFlow(): Flow<AwaitPaymentView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<AwaitPaymentStore.Label> = store.labels

    override fun intentFlow(view: AwaitPaymentView): Flow<AwaitPaymentStore.Intent> = view.events

    // ShowDialog is handed straight to messageService. ShowPopup goes through labelSubject so that
    // the fragment can make itself the dialog's target and receive its result.
    override fun handleLabel(label: AwaitPaymentStore.Label) {
        when (label) {
            is AwaitPaymentStore.Label.Back -> navigateToHome(label.resultModel)
            is AwaitPaymentStore.Label.Logout -> featuresMediator.logout(label.phone)
            is AwaitPaymentStore.Label.ShowDialog -> messageService.showDialog(label.model)
            is AwaitPaymentStore.Label.ShowPopup -> showDialog(label.model)
            is AwaitPaymentStore.Label.Dismiss -> navigateToHome(label.resultModel)
            is AwaitPaymentStore.Label.OpenNfcWriter -> navigateToNfcWriter(
                label.resultModel,
                label.invoiceId
            )
        }
    }

    private fun navigateToNfcWriter(
        resultModel: ReplenishResultModel,
        invoiceId: String,
    ) {
        // paymentFinished is always true here, and the card is taken from the result model itself.
        featuresMediator.navigateToScreen(
            screen = nfcWriterScreen(
                card = resultModel.transportCard,
                resultModel = resultModel,
                invoiceId = invoiceId,
                isRefilled = true
            )
        )
    }

    // The dashboard is restored first, and only then is the result posted to the global router.
    private fun navigateToHome(resultModel: ReplenishResultModel) {
        featuresMediator.backToDashboard()
        // The store's result is sent as a copy with isWroteOnCard forced to false, since nothing
        // was written to the card on this screen.
        featuresMediator.sendResultToGlobalRouter(
            key = "RESULT_TRANSPORT_CARD_REFILLED",
            data = resultModel.copy(
                isWroteOnCard = false
            )
        )
    }

    // A null requestCode becomes -1, which the fragment's onActivityResult does not handle. The
    // popup fragment is built inside the lambda, only when the fragment processes the label.
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            AwaitPaymentView.UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }
}
