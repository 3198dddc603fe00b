/*
 * Connects the NFC reader store to its view. Store states become a view model that shows a loading
 * message, view events go back to the store as intents, and store labels become navigation, logout
 * or dialog actions. Moving to another screen goes through the features mediator, which replaces
 * the current screen, while going back uses the fragment router. Popups are not shown here: they
 * are pushed into labelSubject for the view to collect and render.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader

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
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartaRefillStatusScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartaReplenishScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader.EcartaNfcReaderView.Model
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader.EcartaNfcReaderView.UiLabel

class EcartaNfcReaderBinder @Inject constructor(
    @FragmentRouter(clazz = EcartaNfcReaderFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: EcartaNfcReaderStore,
    dispatchers: DispatchersProvider,
    private val messageService: MessageService,
) : BaseBinder<EcartaNfcReaderStore.Intent,
        EcartaNfcReaderStore.State,
        EcartaNfcReaderStore.Label,
        EcartaNfcReaderStore.Intent,
        EcartaNfcReaderView.Model,
        EcartaNfcReaderView>(
    store,
    dispatchers
) {
    /**
     * Carries one-off UI labels to the view. Only showDialog pushes into it, so popups reach the
     * view this way rather than through the store's label flow.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * Runs on the default dispatcher. The full-screen message is always the loading model; only
     * isLoading depends on state, and it is true exactly when actionState is IN_PROGRESS.
     */
    private val stateToModel: suspend (EcartaNfcReaderStore.State) -> Model = { state ->
        withContext(dispatchers.default) {
            Model(
                loaderModel = loaderModel,
                loaderVisible = state.actionState == ActionState.IN_PROGRESS
            )
        }
    }

    /**
     * mapLatest cancels a mapping still in progress when a newer state arrives, so only the model
     * for the latest state is emitted.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<EcartaNfcReaderStore.Label> = store.labels

    override fun intentFlow(view: EcartaNfcReaderView): Flow<EcartaNfcReaderStore.Intent> = view.events

    /**
     * ShowDialog is shown at once by the message service, while ShowPopup is handed to the view
     * through labelSubject. Both navigation labels replace the current screen rather than opening
     * on top of it.
     */
    override fun handleLabel(label: EcartaNfcReaderStore.Label) {
        when (label) {
            is EcartaNfcReaderStore.Label.Back -> router.exit()
            is EcartaNfcReaderStore.Label.Logout -> featuresMediator.logout(label.phone)
            is EcartaNfcReaderStore.Label.ShowDialog -> messageService.showDialog(label.model)
            is EcartaNfcReaderStore.Label.ShowPopup -> showDialog(label.model)
            is EcartaNfcReaderStore.Label.OpenEcartaRefillStatus -> navigateToEcartaRefillStatusScreen(label = label)
            is EcartaNfcReaderStore.Label.OpenEcartaReplenish -> navigateToEcartaReplenishScreen(label = label)

        }
    }

    /**
     * This is a getter, so a new model is built on every access rather than cached.
     */
    private val loaderModel: GpbFullScreenMessageModel
        get() = GpbFullScreenMessageModel(
            iconRes = R.drawable.ic_loading_state_gpb,
            title = ResourceString.Res(R.string.common_loading_title)
        )

    /**
     * Copies the label's card, balance, refill status and NFC read data into the refill status
     * screen's named parameters.
     */
    private fun navigateToEcartaRefillStatusScreen(label: EcartaNfcReaderStore.Label.OpenEcartaRefillStatus) {
        val screen = ecartaRefillStatusScreen(
            transportCard = label.card,
            transportCardBalance = label.balance,
            refillStatus = label.refillStatus,
            nfcReadData = label.nfcReadData
        )
        featuresMediator.replaceScreen(screen)
    }

    /**
     * The arguments are passed by position, so their order must match the parameter list of
     * ecartaReplenishScreen.
     */
    private fun navigateToEcartaReplenishScreen(label: EcartaNfcReaderStore.Label.OpenEcartaReplenish) {
        val screen = ecartaReplenishScreen(
            label.card,
            label.balance,
            label.availableTariffs,
            label.currentTariffs
        )
        featuresMediator.replaceScreen(screen)
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A missing requestCode becomes -1. The popup screen is not built here: getModel is a
        // lambda, so the mediator creates the screen only when the view calls it.
        labelSubject.onNext(UiLabel.ShowDialog(model.requestCode ?: -1, dialogProvider = {
            featuresMediator.getLceStatePopupScreen(model)
        }))
    }
}
