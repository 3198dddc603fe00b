/*
 * Connects the cards-actions store to its view: view events become store intents, each store state
 * becomes the view model, and store labels become navigation, dialogs or returned results. The
 * card-rename label is not handled here but is forwarded through labelSubject, because the
 * fragment must create and show that dialog itself with itself as target.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen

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
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class CardsActionsScreenBinder @Inject constructor(
    @FragmentRouter(clazz = CardsActionsScreenFragment::class)
    private val router: AppRouter,
    private val messageService: MessageService,
    private val featuresMediator: FeaturesMediator,
    store: CardsActionsScreenStore,
    dispatchers: DispatchersProvider
): BaseBinder<CardsActionsScreenStore.Intent, CardsActionsScreenStore.State, CardsActionsScreenStore.Label, CardsActionsScreenStore.Intent, CardsActionsScreenView.Model, CardsActionsScreenView>(store, dispatchers) {

    /**
     * Carries labels that only the fragment can act on; the fragment observes it in onViewCreated.
     */
    val labelSubject = UnicastSubject<CardsActionsScreenView.UiLabel>()

    /**
     * The state is ignored: after switching to the default dispatcher this always yields the same
     * Model object.
     */
    private val stateToModel: suspend (CardsActionsScreenStore.State) -> CardsActionsScreenView.Model = { withContext(dispatchers.default) { CardsActionsScreenView.Model } }

    /**
     * mapLatest cancels a mapping still running when a newer state arrives, so the view only
     * receives the model of the latest state.
     */
    override fun modelFlow(): Flow<CardsActionsScreenView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<CardsActionsScreenStore.Label> = store.labels

    override fun intentFlow(view: CardsActionsScreenView): Flow<CardsActionsScreenStore.Intent> = view.events

    /**
     * Every store label is consumed here; ReturnActionKey hands the result back to the router
     * under the request key the label carries.
     */
    override fun handleLabel(label: CardsActionsScreenStore.Label) {
        when (label) {
            is CardsActionsScreenStore.Label.Back -> router.exit()
            is CardsActionsScreenStore.Label.ShowDialog -> messageService.showDialog(label.model)
            is CardsActionsScreenStore.Label.ShowCardRenameBottomSheet -> showCardRenameDialog(label.model)
            is CardsActionsScreenStore.Label.ReturnActionKey -> router.sendResult(label.requestKey, label.result)
        }
    }

    private fun showCardRenameDialog(model: TextInputBottomSheetModel) {
        // The dialog is built by the lambda only when the fragment consumes the label, and the
        // request code travels with it so the dialog's result can come back to the fragment's
        // onActivityResult.
        labelSubject.onNext(CardsActionsScreenView.UiLabel.ShowDialog(model.requestCode) { featuresMediator.getTextInputBottomDialog(model) })
    }
}
