/*
 * Declares the contract of an MVIKotlin store for a payment methods screen. The screen sends
 * Intents, the store exposes a State to render, and it emits one-shot Labels for navigation,
 * dialogs and snackbars. Result and Action are not among the Store type arguments, so they stay
 * internal to whatever implements this interface.
 */
package ru.renremex.gorodpay.paymentcards.domain

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.dialogmessage.DialogMessage
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.state.LceState

interface PaymentMethodsStore : Store<PaymentMethodsStore.Intent, PaymentMethodsStore.State, PaymentMethodsStore.Label> {

    sealed interface Intent {
        data object OnCreateSubscriptionResult : Intent
        data object OnSubscriptionButtonClicked : Intent
        data object OnGazpromPayNotFound : Intent
        data object OnGazpromPayButtonClicked : Intent
        data object OnToolbarInfoClicked : Intent
        data class OnDeleteMethodPressed(val methodId: String) : Intent
        data class OnRefresh(val fromUser: Boolean) : Intent
        data object OnBackPressed : Intent
    }

    /**
     * Parcelize generates the Parcelable code, so every property type, PaymentMethod included,
     * must itself be parcelable. paymentMethods has no default and must always be supplied. The
     * other fields start as LOADED, with no error and the subscription hidden.
     */
    @Parcelize
    data class State(
        val screenState: LceState = LceState.LOADED,
        val paymentMethods: List<PaymentMethod>,
        val errorState: EmptyErrorState? = null,
        val isSubscriptionVisible: Boolean = false,
    ) : Parcelable

    /**
     * Labels are events rather than state, so they are not kept in State and are not restored with
     * it.
     */
    sealed interface Label {
        data object OpenGazpromPay : Label
        data object ShowDeleteSnackBar : Label
        data class OpenChooseBankBottomSheet(val qrcPayload: String) : Label
        data object OpenPaymentMethodInfo : Label
        data object Back : Label
        data class ShowDialog(val model: DialogMessage) : Label
        data class ShowSbpSubscriptionPopup(val model: AdvertisementPopupScreenModel) :
            Label

        data class ShowPopup(val model: LceStatePopupScreenModel) : Label
        data object ShowCreateSubscriptionDialog : Label
        data class Logout(val phone: String?) : Label

    }

    sealed class Result {
        data class MethodsLoaded(val methods: List<PaymentMethod>) : Result()
        data class MethodsLoadingFailed(val errorState: EmptyErrorState?) : Result()
        data class ScreenStateUpdated(val state: LceState) : Result()
    }

    sealed interface Action {
        data object Init : Action
    }
}
