/*
 * Connects the local-card registration store to its view. Store states become view models, view
 * events pass straight through as store intents, and store labels become navigation calls or
 * dialog requests. Models are built on the default dispatcher. Dialogs cannot be opened from here,
 * so they are pushed through labelSubject for the view to consume.
 */
package ru.renremex.gorodpay.cards.presentation.localcards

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

import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Intent
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.Label
import ru.renremex.gorodpay.cards.domain.localcards.RegisterLocalCardByNumberStore.State
import ru.renremex.gorodpay.cards.presentation.localcards.RegisterLocalCardByNumberView.Model
import ru.renremex.gorodpay.cards.presentation.localcards.RegisterLocalCardByNumberView.UiLabel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator

class RegisterLocalCardByNumberBinder @Inject constructor(
    store: RegisterLocalCardByNumberStore,
    private val dispatchers: DispatchersProvider,
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator
) : BaseBinder<Intent, State, Label, Intent, Model, RegisterLocalCardByNumberView>(
    store,
    dispatchers
) {

    /**
     * Carries one-off UI labels to the view, and only showDialog emits into it.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * If a newer state arrives before a model is finished, mapLatest cancels that work, so only
     * the latest state produces a model. Progress shows only while screenState is IS_LOADING.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest {
        withContext(dispatchers.default) {
            Model(
                isLoading = it.screenState == LceState.IS_LOADING,
                actionButtonState = it.actionButtonState,
                title = ResourceString.Res(ru.renremex.gorodpay.cards.R.string.register_local_card_title)
            )
        }
    }

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: RegisterLocalCardByNumberView): Flow<Intent> = view.events

    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowPopup -> showDialog(label.model)
            is Label.ExitFromRegisterFlow -> {
                // The binder first returns to the dashboard and then posts the added-card result
                // key with an empty Any() payload, so receivers can rely only on the key.
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_LOCAL_CARD_ADDED",
                    Any()
                )
            }

            is Label.Dismiss -> featuresMediator.backToDashboard()
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1
            ) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }
}
