/*
 * Turns store states into view models and sends store labels either to navigation or to a subject
 * that the view reads. Intents come straight from view events. States are mapped on the default
 * dispatcher. Back and logout labels are handled here through the router and the features
 * mediator. Launch, dismiss and popup labels become UiLabels pushed into labelSubject.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation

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

import ru.renremex.gorodpay.banklistbottomsheet.R
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore.Intent
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore.Label
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore.State
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetView.Model
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetView.UiLabel
import ru.renremex.gorodpay.banklistbottomsheet.presentation.recycler.toItem
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.toIsInProgress
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

class BankListBottomSheetBinder @Inject constructor(
    @FragmentRouter(BankListBottomSheetFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val initialModel: BankListBottomSheetScreenModel,
    store: BankListBottomSheetStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, Model, BankListBottomSheetView>(store, dispatchers) {
    /**
     * Receives every UiLabel built in handleLabel and showDialog, so view-side effects travel
     * separately from the navigation done here.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    private val stateToModel: suspend (State) -> Model = { state ->
        withContext(dispatchers.default) {
            // Title rule: an empty bank list always gets the empty-list title, even when the
            // screen model supplies its own. Otherwise the model's title is used, falling back to
            // the default choose-bank string when it is null.
            Model(
                bankApps = state.bankApps.map { it.toItem() },
                isLoaderVisible = state.screenState.toIsInProgress(),
                bankListTitle = if (state.bankApps.isEmpty()) ResourceString.Res(R.string.sbp_empty_bank_list_title)
                    else initialModel.title ?: ResourceString.Res(R.string.sbp_choose_bank_title_default),
            )
        }
    }

    /**
     * mapLatest cancels a stateToModel call still running when a newer state arrives, so only the
     * newest state yields a model.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: BankListBottomSheetView): Flow<Intent> = view.events

    /**
     * The when is exhaustive over Label, so adding a label type forces a branch here.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowPopup -> showDialog(label.model)
            is Label.LaunchApp -> labelSubject.onNext(
                UiLabel.LaunchApp(label.link, label.appPackage, label.schema)
            )
            is Label.Dismiss -> labelSubject.onNext(
                UiLabel.Dismiss(label.resultPayload)
            )
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A null request code becomes -1, so ShowDialog always receives an Int.
        val requestCode = model.requestCode ?: -1

        labelSubject.onNext(
            UiLabel.ShowDialog(requestCode) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }
}
