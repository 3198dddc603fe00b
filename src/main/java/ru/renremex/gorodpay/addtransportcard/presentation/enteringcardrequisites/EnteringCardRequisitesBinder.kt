/*
 * Connects the card-requisites store to its view. Store states are mapped on a background
 * dispatcher into view models. View events go back to the store unchanged as intents. Store labels
 * become navigation, logout, a result for the global router, or one-off UI labels. Labels that
 * need the view, such as mask setup, the initial card number or a popup, are pushed through
 * labelSubject, which the view side has to collect. The base binder wires these flows together;
 * this class supplies them and handles the labels.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites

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
import ru.renremex.gorodpay.addtransportcard.R
import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesStore
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class EnteringCardRequisitesBinder @Inject constructor(
    @FragmentRouter(clazz = EnteringCardRequisitesFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: EnteringCardRequisitesStore,
    dispatchers: DispatchersProvider
) : BaseBinder<EnteringCardRequisitesStore.Intent, EnteringCardRequisitesStore.State, EnteringCardRequisitesStore.Label, EnteringCardRequisitesStore.Intent, EnteringCardRequisitesView.Model, EnteringCardRequisitesView>(
    store, dispatchers
) {

    /**
     * Carries one-off commands that the view must carry out itself, kept apart from the store
     * labels handled in handleLabel.
     */
    val labelSubject = UnicastSubject<EnteringCardRequisitesView.UiLabel>()

    override fun modelFlow(): Flow<EnteringCardRequisitesView.Model> {
        // mapLatest cancels an unfinished mapping when a newer state arrives, so only the most
        // recent state reaches the view.
        return store.states.mapLatest(stateToModel)
    }

    override fun labelFlow(): Flow<EnteringCardRequisitesStore.Label> {
        return store.labels
    }

    override fun intentFlow(view: EnteringCardRequisitesView): Flow<EnteringCardRequisitesStore.Intent> {
        // View events are forwarded as they are, because the view's event type and the store's
        // intent type are the same.
        return view.events
    }

    override fun handleLabel(label: EnteringCardRequisitesStore.Label) {
        when (label) {
            is EnteringCardRequisitesStore.Label.Back -> router.exit()
            is EnteringCardRequisitesStore.Label.Logout -> featuresMediator.logout(label.phone)
            is EnteringCardRequisitesStore.Label.ShowPopup -> showDialog(label.model)
            is EnteringCardRequisitesStore.Label.SetMaskWatcher -> labelSubject.onNext(
                EnteringCardRequisitesView.UiLabel.SetMaskWatcher(label.masks)
            )
            is EnteringCardRequisitesStore.Label.SetInitCardNumber -> labelSubject.onNext(
                EnteringCardRequisitesView.UiLabel.SetInitialCardNumber(label.cardNumber)
            )
            is EnteringCardRequisitesStore.Label.ExitFromRegisterFlow -> {
                // The binder returns to the dashboard first, then delivers the added card through
                // the global router under this result key.
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_TRANSPORT_CARD_ADDED",
                    label.transportCard
                )
            }
            is EnteringCardRequisitesStore.Label.Dismiss -> featuresMediator.backToDashboard()
        }
    }

    /**
     * The popup screen is wrapped in a lambda, so the view decides when to create it. A null
     * request code is sent as -1.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            EnteringCardRequisitesView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = {
                    featuresMediator.getLceStatePopupScreen(model)
                }
            )
        )
    }

    /**
     * The mapping runs on the provider's default dispatcher. Progress is shown only while the
     * screen state is IS_LOADING, so a loaded or failed state hides it.
     */
    private val stateToModel: suspend (EnteringCardRequisitesStore.State) -> EnteringCardRequisitesView.Model =
        { state ->
            withContext(dispatchers.default) {
                // The title is a fixed resource, the same for every state.
                EnteringCardRequisitesView.Model(
                    isLoading = state.screenState == LceState.IS_LOADING,
                    actionButtonState = state.actionButtonState,
                    inputFieldError = state.inputFieldError,
                    title = ResourceString.Res(R.string.entering_card_requisites_title),
                    screenType = state.screenType
                )
            }
        }
}
