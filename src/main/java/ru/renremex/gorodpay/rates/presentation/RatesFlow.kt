/*
 * Builds the navigation destinations of the rates flow: each function wraps its arguments into a
 * screen model and hands it to a new fragment through setArgs, so the fragment gets its inputs
 * from that model and not from constructor parameters. Screen functions return Cicerone
 * FragmentScreen values, whose creator lambda runs when the router navigates, so each navigation
 * gets a fresh fragment. The bottom sheet is returned directly as a DialogFragment. Each step
 * takes only what it needs: a card for the rates list, a card and ticket for details, the full
 * purchase parameters for confirmation, and just the ticket name for success.
 */
package ru.renremex.gorodpay.rates.presentation

import android.os.Parcelable

import androidx.fragment.app.DialogFragment

import com.github.terrakok.cicerone.androidx.FragmentScreen

import java.util.Date

import ru.renremex.gorodpay.cards.domain.ShortBankCard
import ru.renremex.gorodpay.cards.domain.bankcards.ActivationType
import ru.renremex.gorodpay.cards.domain.bankcards.PeriodType
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.rates.domain.confirmpurchase.ConfirmPurchaseScreenModel
import ru.renremex.gorodpay.rates.domain.main.RatesScreenModel
import ru.renremex.gorodpay.rates.domain.success.PurchaseSuccessScreenModel
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsScreenModel
import ru.renremex.gorodpay.rates.presentation.confirmpurchase.ConfirmPurchaseFragment
import ru.renremex.gorodpay.rates.presentation.main.RatesFragment
import ru.renremex.gorodpay.rates.presentation.success.PurchaseSuccessFragment
import ru.renremex.gorodpay.rates.presentation.ticket.TicketDetailsFragment
import ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet.TicketDetailsBottomSheetFragment

/**
 * bankCard is typed as Parcelable here, unlike the ShortBankCard taken by the other screens, so
 * any parcelable card object can be passed into RatesScreenModel.
 */
fun ratesScreen(bankCard: Parcelable) =
    FragmentScreen {
        RatesFragment().apply {
            setArgs(RatesScreenModel(bankCard))
        }
    }

/**
 * This is not wrapped in a FragmentScreen, so the caller receives the dialog fragment itself and
 * must show it.
 */
fun getRatesTicketDetailsBottomDialog(model: TicketDetailsBottomSheetModel): DialogFragment =
    TicketDetailsBottomSheetFragment().apply { setArgs(model) }

/**
 * ticketsPrepayIdsAndDates pairs each prepay id with an optional date, and a null date is passed
 * on unchanged.
 */
fun ticketDetailsScreen(
    bankCard: ShortBankCard,
    ticket: PrepayTicketForPurchaseInfo,
    ticketsPrepayIdsAndDates: List<Pair<String, Date?>>,
) = FragmentScreen {
    TicketDetailsFragment().apply {
        setArgs(
            TicketDetailsScreenModel(
                bankCard,
                ticket,
                ticketsPrepayIdsAndDates,
            ),
        )
    }
}

/**
 * Arguments are forwarded positionally into ConfirmPurchaseScreenModel, so their order must match
 * that constructor; swapping two String? ids or names would still compile and silently mix them
 * up.
 */
fun confirmPurchaseScreen(
    bankCard: ShortBankCard,
    ordinalTicketId: String?,
    privilegeTicketId: String?,
    ticketName: String?,
    ticketDescription: String?,
    ticketPeriodType: PeriodType,
    ticketPeriodQnt: Int,
    ticketActivationType: ActivationType,
    ticketPrice: Double?,
    isPrivilegeTicket: Boolean,
    privilegeActivationDate: Date?,
    paymentData: PaymentData?,
) =
    FragmentScreen {
        ConfirmPurchaseFragment().apply {
            setArgs(
                ConfirmPurchaseScreenModel(
                    bankCard,
                    ordinalTicketId,
                    privilegeTicketId,
                    ticketName,
                    ticketDescription,
                    ticketPeriodType,
                    ticketPeriodQnt,
                    ticketActivationType,
                    ticketPrice,
                    isPrivilegeTicket,
                    privilegeActivationDate,
                    paymentData,
                ),
            )
        }
    }

/**
 * Only the ticket name, which may be null, is carried to the success screen.
 */
fun purchaseSuccessScreen(ticketName: String?) =
    FragmentScreen {
        PurchaseSuccessFragment().apply {
            setArgs(PurchaseSuccessScreenModel(ticketName))
        }
    }
