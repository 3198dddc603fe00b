/*
 * Connects EnteringCodeStore to EnteringCodeView through BaseBinder: store states become view
 * Models, view events go to the store as Intents, and store Labels become navigation, logout or
 * dialog requests. handleLabel acts on each Label. Navigation and logout happen here directly.
 * Dialogs are only described: showDialog pushes a ShowDialog UiLabel into labelSubject, and the
 * fragment observes it and shows the dialog with its own fragment manager.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.qrcodeticket.domain.dto.Tid
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInputType
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.EnteringCodeStore
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.EnteringCodeStore.Intent
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.EnteringCodeStore.Label
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.EnteringCodeStore.State
import ru.renremex.gorodpay.qrcodeticket.presentation.buyQrCodeTicketScreen
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.EnteringCodeView.Model
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.EnteringCodeView.UiLabel
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.EnteringCodeView.UiLabel.ShowDialog
import javax.inject.Inject

class EnteringCodeBinder @Inject constructor(
    @FragmentRouter(EnteringCodeFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: EnteringCodeStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, Model, EnteringCodeView>(
    store,
    dispatchers
) {

    /**
     * mapLatest cancels a model mapping still running when a newer state arrives, so a stale state
     * is never emitted after a fresher one.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    /**
     * View events need no conversion, because the binder's view-intent type and the store's intent
     * type are both Intent.
     */
    override fun intentFlow(view: EnteringCodeView): Flow<Intent> = view.events

    override fun labelFlow(): Flow<Label> = store.labels

    /**
     * Carries UI-only labels to the fragment, which observes it in onViewCreated; showDialog is
     * the only place in this class that emits into it.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * The Model carries only actionButtonState, and it is built on dispatchers.default rather than
     * on the collecting context.
     */
    private val stateToModel: suspend (State) -> Model = { state ->
        withContext(dispatchers.default) {
            Model(
                actionButtonState = state.actionButtonState
            )
        }
    }

    override fun handleLabel(label: Label) {
        // Back closes this fragment through its own router. Logout passes the label's phone to
        // featuresMediator. Popups and the buy-ticket screen go through the helpers below.
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowPopup -> showDialog(label.model)
            is Label.OpenBuyTicketScreen -> openBuyTicketScreen(label.code)
        }
    }

    private fun openBuyTicketScreen(code: String) {
        // The entered code becomes the Tid, marked TidInputType.ManualInput, with a null
        // startPoint.
        val screen = buyQrCodeTicketScreen(
            tidInfo = TidInfo(
                tid = Tid(value = code),
                inputType = TidInputType.ManualInput
            )
        )
        // The buy screen opens through featuresMediator, not through this fragment's router.
        featuresMediator.navigateToScreen(screen)
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A lambda so that the popup screen is created only when the fragment invokes it, not when
        // the label is emitted.
        val dialogProvider = {
            featuresMediator.getLceStatePopupScreen(model)
        }
        labelSubject.onNext(
            ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = dialogProvider
            )
        )
    }
}
