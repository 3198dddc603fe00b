/*
 * Connects the info store to the info view. Store states become list models, view events pass
 * through as store intents, and store labels become navigation. Each state is turned into list
 * items on the default dispatcher. A newer state cancels the build of an older one. Labels either
 * open other screens or close this one and pass a result upward.
 */
package ru.renremex.gorodpay.dashboard.presentation.info

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.dashboard.domain.info.InfoStore
import ru.renremex.gorodpay.dashboard.presentation.chooseCardTypeScreen
import ru.renremex.gorodpay.dashboard.presentation.view.items.getBankInfoItemsList
import ru.renremex.gorodpay.dashboard.presentation.view.items.getNspkQrInfoItemsList
import ru.renremex.gorodpay.dashboard.presentation.view.items.getPaymentTypesItemsList
import ru.renremex.gorodpay.dashboard.presentation.view.items.getQrInfoItemsList
import ru.renremex.gorodpay.dashboard.presentation.view.items.getTicketInfoItemsList
import ru.renremex.gorodpay.dashboard.presentation.view.items.getTransportInfoItemsList
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

/**
 * The router is the one qualified for InfoFragment, while moves to other features go through
 * featuresMediator.
 */
class InfoBinder @Inject constructor(
    @FragmentRouter(InfoFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: InfoStore,
    dispatchers: DispatchersProvider
) : BaseBinder<// Интенты Store
InfoStore.Intent,// Состояния Store
InfoStore.State, // Сайд эффекты
InfoStore.Label, // Интенты Binder
InfoStore.Intent, // Модель
InfoView.Model, InfoView>(store, dispatchers
) {

    // Список элементов строится на фоновом диспетчере
    private val stateToModel: suspend (InfoStore.State) -> InfoView.Model = { state: InfoStore.State ->
        withContext(dispatchers.default) {
            // The branch is chosen by infoScreenType, and the card-based types also require the
            // card's runtime type to match. For example, BANK_CARD with a TransportCard in state
            // matches no branch and yields an empty list.
            InfoView.Model(listItems =

                if (state.infoScreenType == InfoScreenType.BANK_CARD && state.card is BankCard) {
                    state.card.getBankInfoItemsList()
                } else if (state.infoScreenType == InfoScreenType.TRANSPORT_CARD && state.card is TransportCard) {
                    // Besides the card, the transport items depend on NFC support and the card
                    // settings from state, so a change to either one rebuilds the list.
                    state.card.getTransportInfoItemsList(
                        state.nfcSupport,
                        state.transportCardSettings,
                    )
                } else if (state.infoScreenType == InfoScreenType.TRAIN_TICKET) {
                    getTicketInfoItemsList()
                } else if (state.infoScreenType == InfoScreenType.PAYMENT_TYPES) {
                    getPaymentTypesItemsList()
                } else if (state.infoScreenType == InfoScreenType.QRCODE_TICKET) {
                    getQrInfoItemsList()
                } else if (state.infoScreenType == InfoScreenType.QRCODE_TICKET_NSPK) {
                    getNspkQrInfoItemsList()
                } else {
                    // Any other screen type, or a card of the wrong kind, gives an empty list
                    // rather than an error.
                    listOf()
                }
            )
        }
    }

    override fun modelFlow(): Flow<InfoView.Model> {
        // mapLatest cancels a list build that is still running when a new state arrives, so only
        // the newest state reaches the view.
        return store.states.mapLatest(stateToModel)
    }

    override fun labelFlow(): Flow<InfoStore.Label> {
        return store.labels
    }

    override fun intentFlow(view: InfoView): Flow<InfoStore.Intent> {
        // View events are already store intents, so they pass through unchanged.
        return view.events
    }

    override fun handleLabel(label: InfoStore.Label) {
        // Every label maps to exactly one navigation action.
        when (label) {
            is InfoStore.Label.Back -> router.exit()
            is InfoStore.Label.OpenHelp -> openHelp()
            is InfoStore.Label.OpenChooseCardType -> openChooseCardTypeScreen(label.municipalityId)
            is InfoStore.Label.OpenReplenish -> openReplenish(label.type)
            is InfoStore.Label.CreateSubscription -> openPaymentCardWithResult()
            is InfoStore.Label.OpenAboutScreen -> openAboutScreen()
        }
    }

    private fun openPaymentCardWithResult() {
        // This screen is closed before the result is sent. The payload is an empty Any(), so
        // receivers can only react to the key.
        router.exit()
        featuresMediator.sendResultToGlobalRouter(
            "RESULT_CREATE_SUBSCRIPTION", Any()
        )
    }

    private fun openHelp() {
        val screen = featuresMediator.getHelpScreen(true)
        featuresMediator.navigateToScreen(screen)
    }

    private fun openChooseCardTypeScreen(municipalityId: Long?) {
        // A null municipality id makes this a no-op, and no screen opens.
        val nonNullMunicipalityId = municipalityId ?: return
        val screen = chooseCardTypeScreen(nonNullMunicipalityId)
        // This uses replaceScreen, unlike help and about, which go through navigateToScreen.
        featuresMediator.replaceScreen(screen)
    }

    private fun openReplenish(type: TypedTariff.Type) {
        // Same order as subscription creation: exit first, then send the chosen tariff type under
        // the card-added key.
        router.exit()
        featuresMediator.sendResultToGlobalRouter("RESULT_BANK_CARD_ADDED", type)
    }

    private fun openAboutScreen() {
        val screen = featuresMediator.getAboutScreen()
        featuresMediator.navigateToScreen(screen)
    }
}
