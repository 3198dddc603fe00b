/*
 * Defines zero as the default entered sum for a wallet tariff.
 * Declares an MVIKotlin store contract for replenishing a transport card: user intents, a startup
 * action, results carrying single state changes, a parcelable screen state and one-off labels.
 * Intents and the Init action lead to Results whose payloads match State fields, while Labels
 * request navigation, dialogs, bottom sheets or logout.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenModel
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.coreui.state.ActionState

private const val DEFAULT_WALLET_TARIFF_ENTERED_SUM = 0

/**
 * Action and Result are not type parameters of Store, so callers of the store never see them.
 */
interface ExtendedReplenishStore :
    Store<ExtendedReplenishStore.Intent, ExtendedReplenishStore.State, ExtendedReplenishStore.Label> {

    /**
     * The sum arrives as unparsed input text, and a tariff click carries only an id that must be
     * matched against loaded tariffs.
     */
    sealed interface Intent {
        data object OnBackPressed : Intent
        data object OnActionClicked : Intent
        data object OnToolbarActionClicked : Intent
        data object OnToolbarCardInfoClicked : Intent
        data object OnPaymentChooseButtonClicked : Intent
        data object ShowTariffsClicked : Intent
        data class OnTariffTypeClicked(val type: TypedTariff.Type) : Intent
        data class OnTariffClicked(val tariffId: String) : Intent
        data class OnSumInputChanged(val sum: String) : Intent
        data class OnCardChosen(val paymentData: PaymentData) : Intent
    }

    sealed interface Action {
        data object Init : Action
    }

    /**
     * Each result carries one new value whose type matches a single State field, for example
     * MenuClickableUpdate and isMenuClickable.
     */
    sealed interface Result {
        data class ScreenStateUpdated(val state: ActionState) : Result
        data class TariffsLoaded(
            val tariffs: List<TypedTariff>
        ) : Result
        /**
         * Unlike OnSumInputChanged, the sum here is a non-null Int, although State.enteredSum is
         * nullable.
         */
        data class UpdateEnteredSum(val sum: Int) : Result
        data class TariffTypeSelected(val type: TypedTariff.Type) :
            Result
        data class CurrentTariffsLoaded(val currentTariffs: List<TypedTariff>) : Result
        data class OnTariffClicked(val tariffId: String) : Result
        data class UpdatePaymentTypes(val paymentTypes: List<PaymentType>) : Result
        data class UpdateActionButtonState(val state: ActionState) : Result
        data class PaymentCardsButtonStateUpdated(val state: ActionState) : Result
        data class UpdatePaymentData(val paymentData: PaymentData) : Result
        data class MenuTariffsLoaded(val tariffs: List<TypedTariff>) : Result
        data class MenuClickableUpdate(val isMenuClickable: Boolean) : Result
        data class UpdateShimmerVisibility(val isVisible: Boolean) : Result
    }

    /**
     * Parcelize lets the state be written to a Parcel, so every property type must be parcelable.
     * The defaults describe loading: the screen and the payment cards button are IN_PROGRESS, the
     * balance shimmer shows, the menu is not clickable and the sum is 0.
     */
    @Parcelize
    data class State(
        val card: TransportCard,
        val screenState: ActionState = ActionState.IN_PROGRESS,
        val tariffs: List<TypedTariff> = emptyList(),
        val currentTariffs: List<TypedTariff> = emptyList(),
        val menuTariffs: List<TypedTariff> = emptyList(),
        val currentTariffType: TypedTariff.Type = TypedTariff.Type.Wallet,
        val selectedTariffId: String? = null,
        val enteredSum: Int? = 0,
        val availablePaymentTypes: List<PaymentType> = emptyList(),
        val actionButtonState: ActionState = ActionState.AVAILABLE,
        val paymentCardsButtonState: ActionState = ActionState.IN_PROGRESS,
        val paymentData: PaymentData? = null,
        val isMenuClickable: Boolean = false,
        val isBalanceShimmerVisible: Boolean = true,
    ): Parcelable {

        /**
         * Searches only tariffs, not currentTariffs or menuTariffs. Returns the first Wallet
         * tariff, or null if there is none.
         */
        fun getWalletTariff(): TypedTariff? {
            return tariffs.find { tariff -> tariff.type == TypedTariff.Type.Wallet }
        }

        /**
         * With tariffs "a" (Wallet) and "b", and selectedTariffId "b", this returns the type of
         * "b". It returns null when no tariff has that id.
         */
        fun selectedTariffType(): TypedTariff.Type? {
            return tariffs.firstOrNull { tariff -> selectedTariffId == tariff.tariffId }?.type
        }
    }

    sealed interface Label {
        data class Logout(val phone: String?) : Label
        data class CloseReplenishScreenWithResult(val invoiceData: UnwrittenPayment) : Label
        data object CloseReplenishScreen : Label
        data class ShowTariffsBottomSheet(val tariffs: List<TypedTariff>) :
            Label
        data class ShowPopup(val model: LceStatePopupScreenModel): Label
        data class ShowCardActionsDialog(val model: CardsActionsScreenModel) : Label
        /**
         * The request code tags the answer from the sheet, and currentPaymentId may be null.
         */
        data class ShowChoosePaymentCardBottomSheet(
            val requestCode: Int,
            val paymentTypes: List<PaymentType>,
            val currentPaymentId: String?
        ) : Label

        data class OpenConfirmReplenish(
            val resultModel: ReplenishResultModel,
            val paymentData: PaymentData
        ) : Label
        data object Back : Label
        data object OpenCardInfoScreen : Label
    }

}
