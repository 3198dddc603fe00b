/*
 * Contract for the ticket-purchase screen: the view renders a whole Model snapshot at a time,
 * sends BuyTicketStore.Intent values back, and gets UiLabel events for one-time actions such as
 * setting the initial email, opening a deeplink or showing a dialog.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketStore
import ru.renremex.gorodpay.trainticket.presentation.model.BuyTicketInfoModel

/**
 * The type arguments tie this view to BuyTicketStore, so only that store's intents can be sent
 * from here.
 */
interface BuyTicketView : BaseBackView<BuyTicketView.Model, BuyTicketStore.Intent> {

    // Основная модель вью. Все параметры модели не могут быть изменены - только создать но одной
    data class Model(
        val toolBarTitle: ResourceString,
        val toBuyInfoModel: BuyTicketInfoModel,
        val backBuyInfoModel: BuyTicketInfoModel?,
        val isToBackConfirm: Boolean,
        val isLoadVisible: Boolean,
        val isAwaitLoadVisible: Boolean,
        val awaitLoaderModel: GpbFullScreenMessageModel,
        val paymentTypeLayoutItem: PaymentTypeLayoutItem,
        val emailInputTextError: ResourceString?,
        val isSaveEmailCheckBoxVisible: Boolean,
        val isSaveEmailCheckBoxChecked: Boolean
    )

    interface UiLabel {
        //область одноразовых оповещений от бизнес-логики представлению

        data class SetInitEmail(val email: String): UiLabel

        /**
         * The deeplink stays a raw string; nothing here parses or checks it.
         */
        data class DispatchDeeplink(val deeplink: String) : UiLabel

        /**
         * The dialog is passed as a factory, so the DialogFragment is created only when the view
         * calls it, not when the label is created.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }

}
