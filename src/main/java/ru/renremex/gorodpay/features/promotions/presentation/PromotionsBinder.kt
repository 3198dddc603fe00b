/*
 * Connects the promotions store to its view. Store states are mapped on the default dispatcher
 * into view Models. View events go back to the store as intents. Store labels either act through
 * the features mediator, for logout and web screens, or pass to the view through labelSubject, for
 * dialogs and deeplinks.
 */
package ru.renremex.gorodpay.features.promotions.presentation

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Intent
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Label
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.State
import ru.renremex.gorodpay.features.promotions.presentation.PromotionsView.Model
import ru.renremex.gorodpay.features.promotions.presentation.PromotionsView.UiLabel
import ru.renremex.gorodpay.features.promotions.presentation.view.toUiItem
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class PromotionsBinder @Inject constructor(
    @FragmentRouter(PromotionsFragment::class) private val featuresMediator: FeaturesMediator,
    store: PromotionsStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, Model, PromotionsView>(
    store = store,
    dispatchers = dispatchers,
) {

   /* Соощение для передачи View.
    На стороне View определить методы для отображения с использованием этого сообщения
    */
    val labelSubject = UnicastSubject<PromotionsView.UiLabel>()

    private val stateToModel: suspend (State) -> Model = { state ->
            withContext(dispatchers.default) {
            val (refresh, loading) = state.screenState.toLoadingRefreshPair()
                // inCardVisible is true only with no empty or error state and both flags false;
                // any loading or refresh, or an error, hides it.
                Model(
                    promotionItems = state.promotions.map { promotions ->
                        promotions.toUiItem()
                    },
                    isLoading = refresh,
                    isRefreshing = loading,
                    isRefreshEnabled = state.emptyErrorState == null && !refresh && !loading,
                    emptyState = state.emptyErrorState,
                )
            }
        }

    /**
     * mapLatest cancels a model still being built when a newer state arrives, so a stale Model is
     * not emitted after a newer state.
     */
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: PromotionsView): Flow<Intent> = view.events

    /**
     * Logout and web navigation run here through the mediator, while popups and deeplinks are only
     * forwarded to the view.
     */
    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Logout -> {
                featuresMediator.logout(label.phone)
            }
            is Label.ShowPopup -> {
                showDialog(label.model)
            }
            is Label.OpenWebView -> {
                // The web action screen is built from the label's URL and pushed as a new screen.
                featuresMediator.navigateToScreen(screen = featuresMediator.getWebActionScreen(url = label.url))
            }
            is Label.OpenAppByLink -> {
                labelSubject.onNext(
                    UiLabel.DispatchDeeplink(
                        deeplink = label.url
                    )
                )
            }
        }
    }

    /**
     * A missing request code becomes -1. The popup screen sits inside a lambda, so it is built
     * only when the view invokes it.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model = model) }
            )
        )
    }
}
