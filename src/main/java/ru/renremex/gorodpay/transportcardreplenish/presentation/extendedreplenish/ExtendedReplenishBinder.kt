/*
 * Builds the extended transport card replenishment screen model from the store state, and turns
 * store labels into navigation, global-router results and dialog requests. Each new state goes
 * through stateToModel on the default dispatcher, which assembles the card header, three tariff
 * sections, the current-tariff block and the pay button state with the private helpers below.
 * handleLabel sends each store label either to the router or features mediator directly, or pushes
 * a UiLabel into labelSubject so the view creates the dialog itself. Result listeners registered
 * on the global router before navigating are kept in resultListenerHandler and disposed in
 * onCleared.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardActionResultModel
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenModel
import ru.renremex.gorodpay.cards.domain.transportcards.RenameTransportCardModel
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariffInfoType
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.cards.presentation.recycler.getCardReplenishInfoItem
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toIsAvailable
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.getPaymentName
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetFragment
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishStore
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.CurrentTariffInfo
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffListItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffWalletItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.getSumInputErrorText
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.gpbInputItem
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmReplenishScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.getTroikaTariffsBottomSheet

/**
 * Uses the store's Intent type both as the view event type and the store intent type, so view
 * events reach the store without any mapping.
 */
class ExtendedReplenishBinder @Inject constructor(
    @FragmentRouter(clazz = ExtendedReplenishFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ExtendedReplenishStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<ExtendedReplenishStore.Intent,
        ExtendedReplenishStore.State,
        ExtendedReplenishStore.Label,
        ExtendedReplenishStore.Intent,
        ExtendedReplenishView.Model,
        ExtendedReplenishView>(store, dispatchers) {

    /**
     * Holds only the most recent global-router result listener: each registration overwrites the
     * reference, and onCleared disposes whichever one is current.
     */
    private var resultListenerHandler: ResultListenerHandler? = null
    /**
     * Carries one-shot UI events that are not store labels, namely dialog factories and the
     * ShowReplenish request that follows a card info result; the view consumes them from here.
     */
    val labelSubject = UnicastSubject<ExtendedReplenishView.UiLabel?>()

    /**
     * Suspending mapper used by modelFlow. It switches to the default dispatcher so list building
     * and date formatting do not run on the caller's dispatcher.
     */
    private val stateToModel: suspend (ExtendedReplenishStore.State) -> ExtendedReplenishView.Model =
        { state ->
            withContext(dispatchers.default) {
                // The current tariff block is shown only for a non-wallet tariff present on the card
                val currentTariffVisible = state.currentTariffs.firstOrNull {
                    // Example: with currentTariffType Unified and a Unified entry in
                    // currentTariffs this is true; with Wallet it is always false, even when a
                    // wallet entry exists.
                    it.type == state.currentTariffType
                } != null && state.currentTariffType != TypedTariff.Type.Wallet
                // The tariffs list always has three entries in fixed order (wallet input, unified
                // list, tat list). Sections are hidden through sectionVisible rather than removed,
                // so item positions stay stable.
                ExtendedReplenishView.Model(
                    screenState = state.screenState,
                    transportCardItem = state.card.getCardReplenishInfoItem(
                        sum = getWalletBalance(state.currentTariffs),
                        isBalanceShimmerVisible = state.isBalanceShimmerVisible
                    ),
                    tariffTypesTabs = listOf(
                        TariffWalletItem(
                            inputItem = gpbInputItem,
                            enteredSum = state.enteredSum,
                            sumInputErrorText = state.getWalletTariff()?.let {
                                // The error text is computed only when a wallet tariff is known,
                                // because the limits come from it; without one errorText stays
                                // null.
                                it.getSumInputErrorText(
                                    state.enteredSum
                                )
                            },
                            isVisible = getAvailableTariffVisible(
                                tariffs = state.tariffs,
                                currentTariffs = state.currentTariffs,
                                type = TypedTariff.Type.Wallet
                            )
                        ),
                        TariffListItem(
                            tariffs = state.tariffs.toTariffItems(
                                type = TypedTariff.Type.Unified,
                                selectedTariffId = state.selectedTariffId
                            ),
                            tariffType = TypedTariff.Type.Unified,
                            isVisible = getAvailableTariffVisible(
                                tariffs = state.tariffs,
                                currentTariffs = state.currentTariffs,
                                type = TypedTariff.Type.Unified
                            )
                        ),
                        TariffListItem(
                            tariffs = state.tariffs.toTariffItems(
                                type = TypedTariff.Type.Tat,
                                selectedTariffId = state.selectedTariffId
                            ),
                            tariffType = TypedTariff.Type.Tat,
                            isVisible = getAvailableTariffVisible(
                                tariffs = state.tariffs,
                                currentTariffs = state.currentTariffs,
                                type = TypedTariff.Type.Tat
                            )
                        )
                    ),
                    currentTariffType = state.currentTariffType,
                    currentTariffInfo = getCurrentTariffInfo(
                        currentTariffType = state.currentTariffType,
                        currentTariffs = state.currentTariffs
                    ),
                    isCurrentTariffVisible = currentTariffVisible,
                    isMetroVisible = state.currentTariffType != TypedTariff.Type.Tat,
                    isPlaceholderVisible = state.screenState == ActionState.AVAILABLE
                            && getPlaceholderVisibility(state.tariffs, state.currentTariffType)
                            && !currentTariffVisible,
                    isShowTariffsButtonVisible = currentTariffVisible
                            && state.menuTariffs.any { it.type == state.currentTariffType },
                    paymentTypeLayoutItem = PaymentTypeLayoutItem(
                        paymentButtonActionState = when {
                            // A store-set IN_PROGRESS or NOT_AVAILABLE wins over every other rule,
                            // so a running payment keeps the button blocked even if the sum or
                            // selection is valid.
                            state.actionButtonState == ActionState.IN_PROGRESS -> state.actionButtonState
                            state.actionButtonState == ActionState.NOT_AVAILABLE -> state.actionButtonState
                            // Without a chosen payment method the button is disabled, whatever the
                            // tariff input.
                            state.paymentData == null -> ActionState.NOT_AVAILABLE
                            else -> {
                                when {
                                    // Wallet tab: the entered sum must lie inside the wallet
                                    // tariff's inclusive limits. Example: min 100 and max 5000
                                    // give AVAILABLE for 100 or 5000 and NOT_AVAILABLE for 99 or
                                    // 5001.
                                    state.currentTariffType == TypedTariff.Type.Wallet &&
                                            isValidSum(state.enteredSum, state.getWalletTariff()) -> {
                                        ActionState.AVAILABLE
                                    }
                                    // Unified tab: the selected tariff must exist and be of
                                    // Unified type, so a Tat tariff left selected while the
                                    // Unified tab is active keeps the button disabled.
                                    state.currentTariffType == TypedTariff.Type.Unified &&
                                            state.selectedTariffId != null &&
                                            state.selectedTariffType() == TypedTariff.Type.Unified -> {
                                        ActionState.AVAILABLE
                                    }
                                    // Tat tab mirrors the Unified rule: a selection must exist and
                                    // its type must match the active tab.
                                    state.currentTariffType == TypedTariff.Type.Tat &&
                                            state.selectedTariffId != null &&
                                            state.selectedTariffType() == TypedTariff.Type.Tat -> {
                                        ActionState.AVAILABLE
                                    }
                                    else -> ActionState.NOT_AVAILABLE
                                }
                            }
                        },
                        choosePaymentTypeButtonText = state.paymentData?.getPaymentName(),
                        isChoosePaymentTypeButtonEnabled = state.paymentCardsButtonState.toIsAvailable(),
                    )
                )
            }
        }

    /**
     * mapLatest cancels a mapping still in progress when a newer state arrives, so only the model
     * for the latest state is emitted.
     */
    override fun modelFlow(): Flow<ExtendedReplenishView.Model> = store.states.mapLatest(stateToModel)

    /**
     * Store labels are exposed unchanged; handleLabel below decides what each kind does.
     */
    override fun labelFlow(): Flow<ExtendedReplenishStore.Label> = store.labels

    /**
     * View events are forwarded to the store as intents without mapping.
     */
    override fun intentFlow(view: ExtendedReplenishView): Flow<ExtendedReplenishStore.Intent> = view.events

    /**
     * Returns null when the card has no wallet tariff or when its parsed info or cost is missing;
     * the header then shows no balance.
     */
    private fun getWalletBalance(currentTariffs: List<TypedTariff>): ResourceString? {
        // The cost is converted to Int and divided by 100 using integer division, so any remainder
        // is dropped. Example: 12345 becomes 123 and is then formatted with spaced digits as a
        // currency string.
        return currentTariffs.firstOrNull { it.type == TypedTariff.Type.Wallet }
            ?.parsedMessageInfo
            ?.cost
            ?.toInt()
            ?.div(100)
            ?.let { ResourceString.Raw(text = Amount(it).spacedCurrencyValueString) }
    }

    /**
     * Inclusive range check; a null sum or a null wallet tariff always yields false.
     */
    private fun isValidSum(enteredSum: Int?, walletTariff: TypedTariff?): Boolean {
        return walletTariff != null && enteredSum != null
                && enteredSum >= walletTariff.minSumRefill && enteredSum <= walletTariff.maxSumRefill
    }

    private fun getCurrentTariffInfo(
        currentTariffType: TypedTariff.Type,
        currentTariffs: List<TypedTariff>
    ): CurrentTariffInfo? {
        // Takes the first current tariff of the requested type. Wallet and any other type produce
        // null, so only Tat and Unified get a current-tariff block.
        return currentTariffs.firstOrNull { it.type == currentTariffType }?.let { tariff ->
            if (tariff.type != TypedTariff.Type.Wallet) {
                if (tariff.type == TypedTariff.Type.Tat) {
                    // The title is the parsed tariff name if present, otherwise a fixed literal.
                    // The separate tariffType literal is used only inside the info text mask.
                    val cardTariff = tariff.parsedMessageInfo?.name ?: "ТАТ"
                    getCurrentTariffByInfoType(
                        title = cardTariff,
                        tariffType = "Тат",
                        imgIcon = R.drawable.ic_current_tariff_tat,
                        infoType = tariff.infoType,
                        endDate = tariff.endDate
                    )
                } else if (tariff.type == TypedTariff.Type.Unified) {
                    // Same as the Tat branch, but with the unified icon and unified literals.
                    val cardTariff = tariff.parsedMessageInfo?.name ?: "Единый"
                    getCurrentTariffByInfoType(
                        title = cardTariff,
                        tariffType = "Единый",
                        imgIcon = R.drawable.ic_current_tariff_unified,
                        infoType = tariff.infoType,
                        endDate = tariff.endDate
                    )
                } else null
            } else null
        }
    }

    /**
     * Chooses which text lines of the current-tariff block are filled, based on the tariff's info
     * type and end date. The icon and name are always set.
     */
    private fun getCurrentTariffByInfoType(
        title: String,
        tariffType: String,
        imgIcon: Int,
        infoType: TypedTariffInfoType?,
        endDate: Date?
    ): CurrentTariffInfo {
        // Period and trips types get dated lines when their data is complete. Any other info type,
        // and any incomplete data, falls back to icon and name only.
        return when (infoType) {
            is TypedTariffInfoType.PeriodInfoType -> {
                // For a period tariff the activation end date and the isActive flag decide between
                // the "not activated" and the "valid until" layouts.
                val activationDate = infoType.activationEndDate
                val isEndTermVisible = infoType.isActive
                // Inactive with an activation deadline: shows the not-activated caption plus the
                // deadline formatted as day, full month name and year, with no info text.
                if (!isEndTermVisible && activationDate != null) {
                    CurrentTariffInfo(
                        imageRes = imgIcon,
                        title = ResourceString.Raw(text = title),
                        text = null,
                        caption = ResourceString.Res(
                            resId = R.string.current_tariff_not_activate_caption,
                        ),
                        date = ResourceString.Mask(
                            resId = R.string.current_tariff_date,
                            arg =
                            activationDate.toCustomFormat(
                                "d MMMM yyyy"
                            ) ?: ""
                        )
                    )
                } else if (isEndTermVisible && endDate != null) {
                    // Active with a known end date: the info text combines the tariff type literal
                    // with the end date, and the date line repeats it. An active tariff without an
                    // end date falls through to the bare name.
                    CurrentTariffInfo(
                        imageRes = imgIcon,
                        title = ResourceString.Raw(text = title),
                        text = ResourceString.DoubleMask(
                            resId = R.string.current_tariff_info_text,
                            firstArg = tariffType,
                            secondArg = endDate.toCustomFormat(
                                "d MMMM yyyy"
                            ) ?: ""
                        ),
                        caption = null,
                        date = ResourceString.Mask(
                            resId = R.string.current_tariff_date,
                            arg = endDate.toCustomFormat(
                                "d MMMM yyyy"
                            ) ?: ""
                        )
                    )
                } else {
                    // Used when the period tariff is inactive with no activation date, or active
                    // with no end date.
                    CurrentTariffInfo(
                        imageRes = imgIcon,
                        title = ResourceString.Raw(text = title),
                        text = null,
                        caption = null,
                        date = null
                    )
                }
            }
            is TypedTariffInfoType.TripsInfoType -> {
                // A trips tariff needs both an end date and a trip count; if either one is null,
                // only the name is shown.
                val tripsCount = infoType.tripsCount
                if (endDate != null && tripsCount != null) {
                    // tripsCount is used both to choose the plural form and as the format
                    // argument. Example: 5 selects the plural form for 5 and inserts 5 into the
                    // text.
                    CurrentTariffInfo(
                        imageRes = imgIcon,
                        title = ResourceString.Raw(text = title),
                        text = ResourceString.DoubleMask(
                            resId = R.string.current_tariff_info_text,
                            firstArg = tariffType,
                            secondArg = endDate.toCustomFormat(
                                "d MMMM yyyy"
                            ) ?: ""
                        ),
                        caption = ResourceString.Quantity(
                            resId = R.plurals.trip_count_plurals,
                            count = tripsCount,
                            args = listOf(tripsCount)
                        ),
                        date = ResourceString.Mask(
                            resId = R.string.current_tariff_date,
                            arg = endDate.toCustomFormat(
                                "d MMMM yyyy"
                            ) ?: ""
                        )
                    )
                } else {
                    // Used when the end date or the trip count is missing.
                    CurrentTariffInfo(
                        imageRes = imgIcon,
                        title = ResourceString.Raw(text = title),
                        text = null,
                        caption = null,
                        date = null
                    )
                }
            }
            else -> {
                // Used for any other info type: icon and title only.
                CurrentTariffInfo(
                    imageRes = imgIcon,
                    title = ResourceString.Raw(text = title),
                    text = null,
                    caption = null,
                    date = null
                )
            }
        }
    }

    /**
     * Each store label maps to exactly one navigation or UI action.
     */
    override fun handleLabel(label: ExtendedReplenishStore.Label) {
        // ShowCardActionsDialog reads store.state.card at handling time, so it uses the card from
        // the latest state, not from when the label was created.
        when (label) {
            is ExtendedReplenishStore.Label.Back -> router.exit()
            is ExtendedReplenishStore.Label.Logout -> featuresMediator.logout(phone = label.phone)
            is ExtendedReplenishStore.Label.ShowPopup -> showDialog(label.model)
            is ExtendedReplenishStore.Label.ShowCardActionsDialog -> showActionsDialog(
                label.model,
                store.state.card
            )
            is ExtendedReplenishStore.Label.ShowChoosePaymentCardBottomSheet ->
                showChoosePaymentCardBottomSheet(label)
            is ExtendedReplenishStore.Label.CloseReplenishScreen -> featuresMediator.backToDashboard()
            is ExtendedReplenishStore.Label.CloseReplenishScreenWithResult ->
                navigateToHome(label.invoiceData)
            is ExtendedReplenishStore.Label.OpenConfirmReplenish ->
                navigateToConfirmReplenishScreen(label.resultModel, label.paymentData)
            is ExtendedReplenishStore.Label.OpenCardInfoScreen -> navigateToCardInfo()
            is ExtendedReplenishStore.Label.ShowTariffsBottomSheet -> showTariffs(label.tariffs)
        }
    }

    /**
     * Returns to the dashboard first and then posts the unwritten payment to the global router
     * under a fixed result key, for whichever listener is registered for that key.
     */
    private fun navigateToHome(invoiceData: UnwrittenPayment) {
        featuresMediator.backToDashboard()
        featuresMediator.sendResultToGlobalRouter("RESULT_UNRECORDED_PAYMENT", invoiceData)
    }

    /**
     * The result model and payment data are passed through unchanged to the confirmation screen
     * factory.
     */
    private fun navigateToConfirmReplenishScreen(
        resultModel: ReplenishResultModel,
        paymentData: PaymentData
    ) {
        featuresMediator.navigateToScreen(confirmReplenishScreen(resultModel, paymentData))
    }

    /**
     * The listener is registered before navigating, so a result from the info screen can be
     * received after it closes.
     */
    private fun navigateToCardInfo() {
        // Only a TypedTariff.Type other than Undefined is acted on. It becomes a ShowReplenish
        // UiLabel; every other result is ignored.
        resultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_BANK_CARD_ADDED") { result ->
                if (result is TypedTariff.Type && result != TypedTariff.Type.Undefined) {
                    labelSubject.onNext(ExtendedReplenishView.UiLabel.ShowReplenish(result))
                }
            }
        // Opens the generic info screen for the transport card taken from the current store state.
        featuresMediator.navigateToScreen(
            featuresMediator.getInfoScreen(
                InfoScreenType.TRANSPORT_CARD,
                store.state.card
            )
        )
    }

    /**
     * Registers for the actions screen result under the model's own request key, then opens that
     * screen. The card is captured when the method is called.
     */
    private fun showActionsDialog(model: CardsActionsScreenModel, card: TransportCard) {
        // Results that are not CardActionResultModel, and action keys other than rename and
        // delete, are ignored.
        resultListenerHandler =
            featuresMediator.setResultGlobalRouterListener(model.requestKey) { result ->
                (result as? CardActionResultModel)?.let {
                    when (it.key) {
                        "card_actions_rename_key" -> {
                            // Rename leaves to the dashboard and posts the card with its new name;
                            // a null name is sent as an empty string.
                            featuresMediator.backToDashboard()
                            featuresMediator.sendResultToGlobalRouter(
                                "RESULT_RENAME_TRANSPORT_CARD",
                                RenameTransportCardModel(card, it.newName.orEmpty())
                            )
                        }
                        "card_actions_delete_key" -> {
                            // Delete also leaves to the dashboard and then posts the captured card
                            // under the delete result key.
                            featuresMediator.backToDashboard()
                            featuresMediator.sendResultToGlobalRouter(
                                "RESULT_DELETE_TRANSPORT_CARD",
                                card
                            )
                        }
                    }
                }
            }
        featuresMediator.navigateToScreen(featuresMediator.getActionFullScreen(model))
    }

    /**
     * The bottom sheet is not shown from here. A UiLabel carrying a factory is emitted, and the
     * view creates and shows the fragment.
     */
    private fun showChoosePaymentCardBottomSheet(
        label: ExtendedReplenishStore.Label.ShowChoosePaymentCardBottomSheet
    ) {
        labelSubject.onNext(
            getChoosePaymentCardBottomSheet(label.requestCode, label.paymentTypes, label.currentPaymentId)
        )
    }

    /**
     * requestCode is both set on the UiLabel and placed in the fragment arguments. Together with
     * the fixed request key, it identifies the sheet's result.
     */
    private fun getChoosePaymentCardBottomSheet(
        requestCode: Int,
        paymentTypes: List<PaymentType>,
        currentPaymentId: String?
    ): ExtendedReplenishView.UiLabel.ShowDialog {
        // The dialogProvider lambda delays creating the fragment until the view calls it; it
        // builds a new fragment on each call.
        return ExtendedReplenishView.UiLabel.ShowDialog(
            requestCode = requestCode,
            dialogProvider = {
                PaymentMethodsBottomSheetFragment().apply {
                    setArgs(
                        PaymentMethodsBottomSheetModel(
                            requestCode = requestCode,
                            dataKey = "choose_payment_card_request_key",
                            currentPaymentId = currentPaymentId,
                            availablePaymentTypes = paymentTypes
                        )
                    )
                }
            }
        )
    }

    /**
     * Tells whether the list of available tariffs has nothing of the current tab's type. Undefined
     * or any other type returns false, which hides the placeholder.
     */
    private fun getPlaceholderVisibility(
        tariffs: List<TypedTariff>,
        currentTariffType: TypedTariff.Type
    ): Boolean {
        // Example: on the Tat tab, with only Unified tariffs available, this returns true. The
        // model also requires an AVAILABLE screen and a hidden current-tariff block before showing
        // the placeholder.
        when (currentTariffType) {
            TypedTariff.Type.Tat -> return tariffs.none { it.type == TypedTariff.Type.Tat }
            TypedTariff.Type.Unified -> return tariffs.none { it.type == TypedTariff.Type.Unified }
            TypedTariff.Type.Wallet -> return tariffs.none { it.type == TypedTariff.Type.Wallet }
            else -> return false
        }
    }

    /**
     * Decides whether an available tariff section is shown. Tat and Unified sections need an
     * offered tariff of that type and no tariff of that type already on the card.
     */
    private fun getAvailableTariffVisible(
        tariffs: List<TypedTariff>,
        currentTariffs: List<TypedTariff>,
        type: TypedTariff.Type
    ): Boolean {
        return when (type) {
            // Example: if the card already holds a Tat tariff, the Tat purchase list is hidden
            // even when Tat tariffs are offered.
            TypedTariff.Type.Tat ->
                currentTariffs.firstOrNull { it.type == type } == null &&
                        tariffs.firstOrNull { it.type == TypedTariff.Type.Tat } != null
            TypedTariff.Type.Unified ->
                currentTariffs.firstOrNull { it.type == type } == null &&
                        tariffs.firstOrNull { it.type == TypedTariff.Type.Unified } != null
            // The wallet input ignores currentTariffs, so it stays visible as long as a wallet
            // tariff is offered, even when the card already has a wallet.
            TypedTariff.Type.Wallet ->
                tariffs.firstOrNull { it.type == TypedTariff.Type.Wallet } != null
            else -> false
        }
    }

    /**
     * Sends the tariffs bottom sheet through labelSubject with requestCode -1, the value this
     * class uses when there is no request code.
     */
    private fun showTariffs(tariffs: List<TypedTariff>) {
        labelSubject.onNext(
            ExtendedReplenishView.UiLabel.ShowDialog(
                requestCode = -1,
                dialogProvider = {
                    getTroikaTariffsBottomSheet(tariffs)
                }
            )
        )
    }

    /**
     * A popup model without a request code is sent with -1. The popup is built through the
     * features mediator only when the view calls the provider.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            ExtendedReplenishView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = {
                    featuresMediator.getLceStatePopupScreen(model)
                }
            )
        )
    }

    /**
     * Disposes the last registered router listener before the base cleanup runs, so no result
     * callback reaches this binder after it is cleared.
     */
    override fun onCleared() {
        resultListenerHandler?.dispose()
        // Clearing the reference makes a repeated onCleared call a no-op for the handler.
        resultListenerHandler = null
        super.onCleared()
    }
}
