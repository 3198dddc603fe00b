/*
 * Converts the card-type store's states into view models and its labels into navigation or dialog
 * requests. Each state is mapped on the default dispatcher into one item list: the current
 * municipality's cards under a header (or a no-cards message), then cards of other municipalities
 * under their own header. Labels either exit the router, log out, open screens through the
 * features mediator, or push dialog requests into labelSubject for the view. Opening the bank card
 * web screen first registers a global result listener, which onCleared disposes.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.data.api.dashboard.BankProvider
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.getMainRegionNameByCardType
import ru.renremex.gorodpay.coreui.state.toLoading
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeStore
import ru.renremex.gorodpay.dashboard.presentation.view.items.ChooseCardTypeItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.getBankCardItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.getLocalCardItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.getMunicipalityCardsHeaderItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.getNoAvailableCardsMessageItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.getOtherMunicipalitiesHeaderItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.toAddCardItem
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject

internal class ChooseCardTypeBinder @Inject constructor(
    @param:FragmentRouter(ChooseCardTypeFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ChooseCardTypeStore,
    dispatchers: DispatchersProvider
) : BaseBinder<ChooseCardTypeStore.Intent, ChooseCardTypeStore.State, ChooseCardTypeStore.Label, ChooseCardTypeStore.Intent, ChooseCardTypeView.Model, ChooseCardTypeView>(store, dispatchers) {

    /**
     * UI-only labels the view consumes; each carries a request code and a lambda, so the dialog is
     * only built when the view invokes it.
     */
    val labelSubject: UnicastSubject<ChooseCardTypeView.UiLabel> = UnicastSubject()

    /**
     * Kept so onCleared can dispose the listener registered for the bank card web flow.
     */
    private var addBankCardResultListenerHandler: ResultListenerHandler? = null

    /**
     * Item list building runs on the default dispatcher, keeping filtering and mapping off the
     * caller's thread.
     */
    private val stateToModel: suspend (ChooseCardTypeStore.State) -> ChooseCardTypeView.Model = {
        withContext(dispatchers.default) {
            ChooseCardTypeView.Model(
                isLoading = it.screenState.toLoading(),
                items = getContentList(
                    it.municipalitySetting,
                    it.municipalityTransportCardSettings,
                    it.otherMunicipalitiesSettings,
                    it.transportCardsSettings
                )
            )
        }
    }

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so only the model of the
     * latest state reaches the view.
     */
    override fun modelFlow(): Flow<ChooseCardTypeView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<ChooseCardTypeStore.Label> = store.labels

    override fun intentFlow(view: ChooseCardTypeView): Flow<ChooseCardTypeStore.Intent> = view.events

    override fun handleLabel(label: ChooseCardTypeStore.Label) {
        when (label) {
            is ChooseCardTypeStore.Label.Back -> router.exit()
            is ChooseCardTypeStore.Label.Logout -> {
                featuresMediator.logout(
                    phone = label.phone
                )
            }
            is ChooseCardTypeStore.Label.ShowPopup -> showDialog(label.model)
            is ChooseCardTypeStore.Label.ShowConfirmBottomSheet -> {
                val requestCode = label.model.requestCode
                // A confirm bottom sheet without a request code is dropped and no dialog is shown,
                // unlike showDialog, which falls back to -1.
                requestCode?.let {
                    labelSubject.onNext(
                        ChooseCardTypeView.UiLabel.ShowDialog(
                            requestCode
                        ) { featuresMediator.getGpbConfirmBottomDialog(label.model) })
                }
            }
            is ChooseCardTypeStore.Label.OpenAddTransportCardScreen -> navigateToAddTransportCardScreen(label.type, label.registrationFlowTypes)
            is ChooseCardTypeStore.Label.OpenAddBankCardScreen -> navigateToRegisterCardScreen(label.invoiceId, label.url)
            is ChooseCardTypeStore.Label.LocalCardAddedResult -> {
                // Returns to the dashboard, then posts a local-card-added result whose payload is
                // a bare object, so only the key carries meaning.
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter("RESULT_LOCAL_CARD_ADDED", Any())
            }
            is ChooseCardTypeStore.Label.OpenRegisterLocalCardByNumber ->
                featuresMediator.navigateToScreen(
                    featuresMediator.getRegisterLocalCardByNumberScreen()
                )
        }
    }

    private fun navigateToAddTransportCardScreen(
        type: TransportCardType,
        registrationFlowTypes: Set<RegistrationFlowType>
    ) {
        // Only a set of exactly one MANUAL flow goes straight to entering requisites with no
        // serial number; {MANUAL, X}, a single other flow, or an empty set (size check
        // short-circuits before first()) all open the flow chooser.
        val screen = if (registrationFlowTypes.size == 1
            && registrationFlowTypes.first() == RegistrationFlowType.MANUAL
        ) {
            featuresMediator.getEnteringTransportCardRequisites_UN_lCwQ(
                null,
                type.value,
                RegistrationFlowType.MANUAL,
            )
        } else {
            featuresMediator.getChoosingAddCardTypeScreen_g2sfr00(
                type.value,
                registrationFlowTypes,
            )
        }
        featuresMediator.navigateToScreen(screen)
    }

    private fun navigateToRegisterCardScreen(invoiceId: String, url: String) {
        // The listener is registered before navigating so the web screen's exit result has a
        // receiver.
        configureRegisterCardResultListener(invoiceId)
        featuresMediator.navigateToScreen(
            featuresMediator.getWebActionScreen(url)
        )
    }

    private fun configureRegisterCardResultListener(invoiceId: String) {
        // On web action exit, returns to the dashboard and forwards invoiceId as the
        // bank-card-added result.
        addBankCardResultListenerHandler = featuresMediator.setResultGlobalRouterListener(
            "RESULT_WEB_ACTION_EXIT"
        ) {
            featuresMediator.backToDashboard()
            featuresMediator.sendResultToGlobalRouter(
                "RESULT_BANK_CARD_ADDED", invoiceId
            )
        }
    }

    fun getContentList(
        municipalitySetting: MunicipalitySetting?,
        municipalityTransportCardSettings: List<TransportCardSettings>,
        otherMunicipalitiesSettings: List<MunicipalitySetting>,
        transportCardsSettings: List<TransportCardSettings>
    ): List<ChooseCardTypeItem> {
        // Cards already listed for the current municipality are removed from the other section by
        // equality; for all [A, B, C] and municipality [A], the other section gets [B, C], giving
        // header, A, optional local and bank items, other header, B, C.
        val otherTransportCardSettings =
            transportCardsSettings.filter { !municipalityTransportCardSettings.contains(it) }

        return buildList {
            addAll(getCurrentMunicipalityCards(municipalitySetting, municipalityTransportCardSettings))

            addAll(getOtherMunicipalitiesItems(otherTransportCardSettings, otherMunicipalitiesSettings))
        }
    }

    private fun getCurrentMunicipalityCards(
        municipalitySetting: MunicipalitySetting?,
        municipalityTransportCards: List<TransportCardSettings>
    ): List<ChooseCardTypeItem> = buildList {
        // With a null municipality nothing is added here, so only the no-cards message appears
        // even if municipalityTransportCards is not empty.
        municipalitySetting?.let {
            addAll(
                municipalityTransportCards.map {
                    // The region name comes from the card type, falling back to the municipality's
                    // own name.
                    val mainRegionName = it.cardType?.getMainRegionNameByCardType() ?: municipalitySetting.name
                    it.toAddCardItem(mainRegionName)
                }
            )
            // isEnabled is nullable; comparing with true treats null as disabled.
            if (municipalitySetting.localCardOptions.isEnabled == true) {
                add(getLocalCardItem(municipalitySetting))
            }
            // The bank card item is offered only for the TPS bank provider.
            if (municipalitySetting.bankProvider == BankProvider.TPS) {
                add(getBankCardItem())
            }
        }
        // The header is inserted at index 0 only after items exist, so an empty section shows the
        // message without a header.
        if (isEmpty()) {
            add(getNoAvailableCardsMessageItem())
        } else {
            add(0, getMunicipalityCardsHeaderItem())
        }
    }

    private fun getOtherMunicipalitiesItems(
        otherTransportCardSettings: List<TransportCardSettings>,
        otherMunicipalitiesSettings: List<MunicipalitySetting>
    ): List<ChooseCardTypeItem> = buildList {
        // The whole other section, header included, is omitted when no other cards remain.
        if (otherTransportCardSettings.isNotEmpty()) {
            add(getOtherMunicipalitiesHeaderItem())
            addAll(
                otherTransportCardSettings.map { transportCardSettings ->
                    val municipalityName = otherMunicipalitiesSettings.find { municipalitySetting ->
                        municipalitySetting.transportCardTypeIds.any { it == transportCardSettings.id }
                    }
                    val mainRegionName = transportCardSettings.cardType?.getMainRegionNameByCardType() ?: municipalityName?.name.orEmpty()
                    transportCardSettings.toAddCardItem(mainRegionName)
                }
            )
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            ChooseCardTypeView.UiLabel.ShowDialog(
                model.requestCode ?: -1
            ) { featuresMediator.getLceStatePopupScreen(model) }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing removes the global router listener; nulling the field prevents a second
        // dispose on a later call.
        addBankCardResultListenerHandler?.dispose()
        addBankCardResultListenerHandler = null
    }
}
