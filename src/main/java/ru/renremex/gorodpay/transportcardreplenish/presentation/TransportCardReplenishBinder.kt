/*
 * Connects the transport card top-up store to its view. Store states are mapped to view models
 * through stateToModel (TransportCardReplenishBinderStateToModel.kt), which reads the sum, date and
 * unused-balance texts from the helpers below. View events go back to the store as intents. Store
 * labels become navigation, results sent to the global router, dialogs shown through the message
 * service, or UI labels pushed through labelSubject; the fragment collects labelSubject to show
 * the dialog fragments and the date picker, and sends their results back by request code
 * (2 payment card, Int.MAX_VALUE - 1 rename, Int.MAX_VALUE card actions, 1 popup).
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation

import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import ru.renremex.gorodpay.cards.domain.transportcards.RenameTransportCardModel
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isShowMasterCardAttention
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.utils.dateutils.DMY_FULL_YEAR_POINT_FORMAT
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.coreui.view.input.amountinput.GpbAmountInputItem
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.CHOOSE_CARD_REQUEST_CODE
import ru.renremex.gorodpay.transportcardreplenish.domain.CHOOSE_CARD_REQUEST_KEY
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore.Intent
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore.Label
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore.State
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.getSumInputErrorText
import ru.renremex.gorodpay.transportcardreplenish.presentation.TransportCardReplenishView.Model
import ru.renremex.gorodpay.transportcardreplenish.presentation.TransportCardReplenishView.UiLabel

/**
 * Request codes of the card sheets that the fragment's onActivityResult switches on.
 */
private const val CARD_ACTIONS_REQUEST_CODE = Int.MAX_VALUE
private const val CARD_RENAME_REQUEST_CODE = Int.MAX_VALUE - 1

class TransportCardReplenishBinder @Inject constructor(
    @FragmentRouter(clazz = TransportCardReplenishFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    store: TransportCardReplenishStore,
    private val dispatchersProvider: DispatchersProvider
) : BaseBinder<Intent, State, Label, Intent, Model, TransportCardReplenishView>(store, dispatchersProvider) {

    /**
     * Carries what the fragment must do itself: show a dialog fragment under a request code or
     * open the date picker.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    /**
     * mapLatest drops a mapping still running when a newer state arrives.
     */
    override fun modelFlow(): Flow<Model> =
        store.states.mapLatest { state -> stateToModel(dispatchersProvider, state) }

    override fun labelFlow(): Flow<Label> = store.labels

    override fun intentFlow(view: TransportCardReplenishView): Flow<Intent> = view.events

    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowDialog -> messageService.showDialog(label.model)
            is Label.ShowPopup -> showPopup(label.model)
            is Label.OpenDatePicker -> labelSubject.onNext(UiLabel.OpenDatePicker(label.startDate, label.endDate))
            is Label.OpenCardInfoScreen -> featuresMediator.navigateToScreen(
                featuresMediator.getInfoScreen(InfoScreenType.TRANSPORT_CARD, store.state.transportCard)
            )
            is Label.OpenConfirmReplenish -> featuresMediator.navigateToScreen(
                confirmReplenishScreen(label.resultModel, label.paymentData)
            )
            is Label.ShowChooseCardBottomDialog -> labelSubject.onNext(
                UiLabel.ShowDialog(
                    CHOOSE_CARD_REQUEST_CODE,
                    ChooseCardDialogProvider(
                        PaymentMethodsBottomSheetModel(
                            requestCode = CHOOSE_CARD_REQUEST_CODE,
                            dataKey = CHOOSE_CARD_REQUEST_KEY,
                            currentPaymentId = label.currentPaymentId,
                            availablePaymentTypes = label.paymentTypes,
                            isShowAlertBanner = label.cardType.isShowMasterCardAttention(),
                            alertTitle = ResourceString.Res(R.string.master_card_attention_title),
                            alertText = ResourceString.Res(R.string.master_card_attention_subtitle),
                        )
                    )
                )
            )
            is Label.ShowCardActionsDialog -> labelSubject.onNext(
                UiLabel.ShowDialog(CARD_ACTIONS_REQUEST_CODE) {
                    featuresMediator.getActionBottomDialog(label.model)
                }
            )
            is Label.ShowCardRenameBottomSheet -> labelSubject.onNext(
                UiLabel.ShowDialog(CARD_RENAME_REQUEST_CODE) {
                    featuresMediator.getTextInputBottomDialog(label.model)
                }
            )
            is Label.CloseReplenishScreen -> featuresMediator.backToDashboard()
            // The dashboard is shown first, then the result it listens for is sent.
            is Label.CloseReplenishScreenWithResult -> {
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter("RESULT_UNRECORDED_PAYMENT", label.invoiceData)
            }
            is Label.RenameCard -> {
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_RENAME_TRANSPORT_CARD",
                    RenameTransportCardModel(label.card, label.newName)
                )
            }
            is Label.DeleteCard -> {
                featuresMediator.backToDashboard()
                featuresMediator.sendResultToGlobalRouter("RESULT_DELETE_TRANSPORT_CARD", label.card)
            }
        }
    }

    /**
     * A popup without a request code is shown under -1, which the fragment ignores.
     */
    private fun showPopup(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }

    /**
     * The entered sum (kopecks, unused balance included) checked against the tariff's limits; no
     * tariff or nothing entered yet gives no error.
     */
    internal fun getSumInputErrorText(state: State): ResourceString? =
        state.tariff?.getSumInputErrorText(state.enteredSumWithPenny)

    /**
     * The allowed range under the sum field, only for a tariff whose price is not fixed and while
     * no error takes its place (the field shows one caption: a helper set after the error hides it).
     */
    internal fun getSumInputHelperText(state: State): ResourceString? {
        val tariff = state.tariff ?: return null
        if (tariff.fixedPrice != null || getSumInputErrorText(state) != null) return null
        return ResourceString.Res(
            R.string.transport_card_replenish_sum_helper,
            listOf(tariff.enteredMinSum.toCurrencyString(), tariff.enteredMaxSum.toCurrencyString())
        )
    }

    /**
     * A fixed price is shown as the field's amount (in roubles); a free sum leaves the typed text
     * alone, because the field is filled again on every render.
     */
    internal fun getSumInputItem(state: State): GpbAmountInputItem =
        GpbAmountInputItem(
            amount = state.tariff?.fixedPrice?.let { it / 100 },
            inputHint = ResourceString.Res(R.string.tariff_wallet_input_hint_text),
        )

    /**
     * A chosen date outside the tariff's period is an error; no date or no period gives none.
     */
    internal fun getDateInputErrorText(state: State): ResourceString? {
        val tariff = state.tariff ?: return null
        val date = state.enteredDate ?: return null
        val startDate = tariff.startDate ?: return null
        val endDate = tariff.endDate ?: return null
        if (!date.before(startDate) && !date.after(endDate)) return null
        return ResourceString.Res(
            R.string.transport_card_replenish_date_error,
            listOf(startDate.toDateString(), endDate.toDateString())
        )
    }

    /**
     * The period a start date can be chosen in, only when the tariff lets the user choose it.
     */
    internal fun getDateInputHelperText(state: State): ResourceString? {
        val tariff = state.tariff ?: return null
        if (!tariff.withPeriod || tariff.fixedPeriod) return null
        return ResourceString.Res(
            R.string.transport_card_replenish_date_helper,
            listOf(tariff.startDate.toDateString(), tariff.endDate.toDateString())
        )
    }

    internal fun getDateInputHitText(state: State): ResourceString =
        ResourceString.Res(R.string.transport_card_replenish_date_hint)

    internal fun getDateInputText(state: State): ResourceString? =
        state.enteredDate?.let { ResourceString.Raw(it.toDateString()) }

    /**
     * The unused balance that counts towards the new sum, shown only when the sum is typed and the
     * tariff has some balance left.
     */
    internal fun getUnusedBalance(tariff: Tariff?, isUnusedBalanceEnabled: Boolean): ResourceString? {
        if (tariff == null || !isUnusedBalanceEnabled || tariff.unusedBalance <= 0) return null
        return ResourceString.Raw(tariff.unusedBalance.toCurrencyString())
    }

    // Sums are kept in kopecks and shown in roubles
    private fun Int.toCurrencyString(): String =
        Amount(BigDecimal(this).divide(BigDecimal(100))).spacedCurrencyValueString

    private fun Date?.toDateString(): String = toCustomFormat(DMY_FULL_YEAR_POINT_FORMAT).orEmpty()
}
