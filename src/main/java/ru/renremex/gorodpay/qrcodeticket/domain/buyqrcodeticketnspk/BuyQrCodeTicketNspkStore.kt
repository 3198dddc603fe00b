/*
 * Declares the contract of an MVIKotlin store for buying a QR-code ticket. UI intents go in, a
 * parcelable state comes out, and labels signal one-off navigation. Actions and results are the
 * store's internal messages.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo

interface BuyQrCodeTicketNspkStore :
    Store<BuyQrCodeTicketNspkStore.Intent, BuyQrCodeTicketNspkStore.State, BuyQrCodeTicketNspkStore.Label> {

    sealed interface Intent {
        data object OnBackPressed : Intent
        data object OnBuyTicketResult : Intent
        data object OnDeepLinkNotFound : Intent
    }

    /**
     * Parcelable so the state can be saved and restored. Only tidInfo lacks a default, so a fresh
     * state starts with no error, invoice or count, and with the URL not opened.
     */
    @Parcelize
    data class State(
        val tidInfo: TidInfo,
        val errorState: EmptyErrorState? = null,
        val invoiceId: String? = null,
        val requestCount: Int? = null,
        val isNspkUrlOpen: Boolean = false
    ) : Parcelable

    /**
     * One-off events for the host to consume, unlike State, which persists.
     */
    sealed interface Label {
        data class BackToDashboard(val isSuccess: Boolean) : Label
        data class OpenBuyBySbp(val qrcPayload: String) : Label
        data class Logout(val phone: String?) : Label
        data object Back : Label
    }

    /**
     * Init is the only action, so any startup work starts from it.
     */
    sealed interface Action {
        data object Init : Action
    }

    /**
     * Each result sets one State field.
     */
    sealed interface Result {
        data class UpdateErrorState(val state: EmptyErrorState?) : Result
        data class UpdateInvoiceId(val invoiceId: String?) : Result
        data class UpdateRequestCount(val count: Int) : Result
        data class UpdateNspkUrlOpened(val isOpened: Boolean) : Result
    }
}
