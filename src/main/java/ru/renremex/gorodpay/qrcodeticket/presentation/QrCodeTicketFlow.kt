/*
 * Screen builders for the QR ticket flow. Each returns a Cicerone FragmentScreen whose lambda
 * creates a new fragment and, where the screen needs input, attaches a screen model as its
 * arguments through setArgs. The fragment and its arguments are built only when the lambda runs,
 * so each call creates a fresh instance. Parcelable parameters pass unchanged into the models.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation

import android.os.Parcelable
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketScreenModel
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.BuyQrCodeTicketNspkScreenModel
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsScreenModel
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryScreenModel
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeScreenModel
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.BuyQrCodeTicketFragment
import ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk.BuyQrCodeTicketNspkFragment
import ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode.EnteringCodeFragment
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.QrCodeTicketDetailsFragment
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory.QrCodeTicketHistoryFragment
import ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk.QrCodeTicketHistoryNspkFragment
import ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode.ScanningQrCodeFragment

/**
 * The NSPK variant below takes the same tidInfo but opens a different fragment with its own model.
 */
fun buyQrCodeTicketScreen(
    tidInfo: Parcelable,
) = FragmentScreen {
    BuyQrCodeTicketFragment().apply {
        setArgs(
            BuyQrCodeTicketScreenModel(
                _tidInfo = tidInfo
            )
        )
    }
}

fun buyQrCodeTicketNspkScreen(
    tidInfo: Parcelable,
) = FragmentScreen {
    BuyQrCodeTicketNspkFragment().apply {
        setArgs(
            BuyQrCodeTicketNspkScreenModel(
                _tidInfo = tidInfo
            )
        )
    }
}

/**
 * This screen takes no input, so the fragment is created without arguments.
 */
fun enteringCodeScreen() = FragmentScreen {
    EnteringCodeFragment()
}

/**
 * fromBuyQrFlow defaults to false, so callers that do not come from buying can leave it out.
 */
fun qrCodeTicketDetailsScreen(
    transactionId: Parcelable,
    fromBuyQrFlow: Boolean = false,
) = FragmentScreen {
    QrCodeTicketDetailsFragment().apply {
        setArgs(
            QrCodeTicketDetailsScreenModel(
                _transactionId = transactionId,
                fromBuyQrFlow = fromBuyQrFlow
            )
        )
    }
}

/**
 * cardId is a plain String rather than a Parcelable and is stored as-is in the history model.
 */
fun qrCodeTicketHistoryScreen(cardId: String) = FragmentScreen {
    QrCodeTicketHistoryFragment().apply {
        setArgs(
            QrCodeTicketHistoryScreenModel(
                cardId = cardId
            )
        )
    }
}

/**
 * Unlike qrCodeTicketHistoryScreen, this one takes no card id and sets no arguments.
 */
fun qrCodeTicketHistoryNspkScreen() = FragmentScreen {
    QrCodeTicketHistoryNspkFragment()
}

/**
 * These two values match ScanningQrCodeScreenModel, the type ScanningQrCodeStoreFactory copies
 * into the store's initial state when nothing has been saved.
 */
fun scanningQrCodeScreen(
    qrProvider: Parcelable,
    isManualInputEnabled: Boolean,
) = FragmentScreen {
    ScanningQrCodeFragment().apply {
        setArgs(
            ScanningQrCodeScreenModel(
                _qrProvider = qrProvider,
                isManualInputEnabled = isManualInputEnabled
            )
        )
    }
}
