/*
 * Builds the navigation targets for the transport card top-up flow, one factory per step. Each
 * factory creates a new fragment and hands it a screen model, through setArgs, that bundles the
 * data the step needs: card, tariffs, balance, payment data, invoice id or NFC read results. All
 * but one wrap the fragment in a Cicerone FragmentScreen, whose lambda runs only when the router
 * creates the screen, so every navigation gets its own fragment instance. The Troika tariffs
 * bottom sheet is instead returned as a ready fragment, so callers must display it themselves.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation

import android.os.Parcelable

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.NfcRefillStatus
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment.AwaitPaymentScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.NfcReadData
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.EcartaRefillStatusScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.NfcInformation
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.NfcInformationScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.TroikaTariffsBottomSheetScreenModel
import ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment.AwaitPaymentFragment
import ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish.ConfirmReplenishFragment
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader.EcartaNfcReaderFragment
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus.EcartaRefillStatusFragment
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.EcartaReplenishFragment
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.ExtendedReplenishFragment
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation.NfcInformationFragment
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter.NfcWriterFragment
import ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet.TroikaTariffsBottomSheetFragment

//Фрагмент ExtendedReplenishFragment
fun extendedReplenishScreen(transportCard: Parcelable) =
    FragmentScreen { ExtendedReplenishFragment().apply { setArgs(ExtendedReplenishScreenModel(transportCard)) } }


//Фрагмент TransportCardReplenishFragment
fun transportCardReplenishScreen(
    tariff: Parcelable,
    transportCard: Parcelable,
    paymentData: Parcelable? = null,
    showTransportCardDescription: Boolean = true,
    showTariffDescription: Boolean = false,
) =
    FragmentScreen {
        // The tariff and card arrive only as Parcelable, so the compiler accepts any Parcelable
        // here. With defaults alone the screen gets no payment data, shows the card description
        // and hides the tariff description.
        TransportCardReplenishFragment().apply {
            // Named arguments pass each parameter unchanged into the same-named model field, so
            // reordering the model's constructor does not silently swap the two description flags.
            setArgs(
                TransportCardReplenishScreenModel(
                    _tariff = tariff,
                    _transportCard = transportCard,
                    _paymentData = paymentData,
                    showTransportCardDescription = showTransportCardDescription,
                    showTariffDescription = showTariffDescription
                )
            )
        }
    }


//Фрагмент TroikaTariffsBottomSheetFragment
fun getTroikaTariffsBottomSheet(tariffs: List<TypedTariff>): TroikaTariffsBottomSheetFragment {
    // Unlike the other factories this runs immediately, building the fragment at call time rather
    // than inside a FragmentScreen lambda.
    return TroikaTariffsBottomSheetFragment().apply {
        // The tariff list is stored as given. An empty list still yields a sheet, and nothing here
        // filters or sorts it.
        setArgs(TroikaTariffsBottomSheetScreenModel(tariffs = tariffs))
    }
}


//Фрагмент NfcWriterFragment
fun nfcWriterScreen(
    card: Parcelable,
    resultModel: Parcelable? = null,
    invoiceId: String,
    isRefilled: Boolean = false,
    sectorForWriteNumber: Int? = null
) = FragmentScreen {
    // invoiceId is the only required value, yet it follows the defaulted resultModel. A caller
    // that omits resultModel must therefore name invoiceId, as in nfcWriterScreen(card, invoiceId
    // = id), which leaves resultModel and sectorForWriteNumber null and isRefilled false.
    NfcWriterFragment().apply {
        // Every parameter, including the nullable ones, is copied into the model as-is, so the
        // writer screen receives null rather than a substituted value.
        setArgs(
            NfcWriterScreenModel(
                _card = card,
                _resultModel = resultModel,
                invoiceId = invoiceId,
                isRefilled = isRefilled,
                sectorForWriteNumber = sectorForWriteNumber
            )
        )
    }
}


//Фрагмент EcartaNfcReaderFragment
fun ecartaNfcReaderScreen(card: TransportCard) =
    FragmentScreen { EcartaNfcReaderFragment().apply { setArgs(EcartaNfcReaderScreenModel(card)) } }


//Фрагмент EcartaReplenishFragment
fun ecartaReplenishScreen(
    transportCard: TransportCard,
    transportCardBalance: Amount?,
    availableTariffs: List<Tariff>,
    currentTariffs: List<Tariff>,
) = FragmentScreen {
    // A null balance passes through untouched. Available and current tariffs are kept as two
    // separate lists, so callers must not merge them before this call.
    EcartaReplenishFragment().apply {
        setArgs(
            EcartaReplenishScreenModel(
                transportCard = transportCard,
                transportCardBalance = transportCardBalance,
                availableTariffs = availableTariffs,
                currentTariffs = currentTariffs,
            )
        )
    }
}


//Фрагмент EcartaRefillStatusFragment
fun ecartaRefillStatusScreen(
    transportCard: TransportCard,
    transportCardBalance: Amount?,
    refillStatus: NfcRefillStatus,
    nfcReadData: NfcReadData
) = FragmentScreen {
    // Unlike the replenish screen, this one requires both the refill status and the NFC read data.
    // The balance alone may be null.
    EcartaRefillStatusFragment().apply {
        // The model combines the card and balance with the outcome of the NFC refill, so all four
        // values come from the same read-and-refill attempt.
        setArgs(
            EcartaRefillStatusScreenModel(
                transportCard = transportCard,
                transportCardBalance = transportCardBalance,
                refillStatus = refillStatus,
                nfcReadData = nfcReadData,
            )
        )
    }
}


//Фрагмент AwaitPaymentFragment
fun awaitPaymentScreen(resultModel: ReplenishResultModel, invoiceId: String) = FragmentScreen {
    // The model takes its arguments by position, so resultModel must come first and invoiceId
    // second.
    AwaitPaymentFragment().apply { setArgs(AwaitPaymentScreenModel(resultModel, invoiceId)) }
}


//Фрагмент ConfirmReplenishFragment
fun confirmReplenishScreen(resultModel: ReplenishResultModel, paymentData: PaymentData) =
    FragmentScreen { ConfirmReplenishFragment().apply { setArgs(ConfirmReplenishScreenModel(resultModel, paymentData)) } }


//Фрагмент NfcInformationFragment
fun nfcInformationScreen(information: NfcInformation, card: TransportCard) =
    FragmentScreen { NfcInformationFragment().apply { setArgs(NfcInformationScreenModel(information, card)) } }
