/*
 * Creates the navigation screen for receipts, which builds a ReceiptFragment and stores its
 * arguments as a ReceiptScreenModel. The fragment later reads them back through getArgs when it
 * builds its component.
 */
package ru.renremex.gorodpay.receipt.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.receipt.domain.ReceiptScreenModel

fun receiptScreen(
        cardId: String,
        cardType: String,
        prepaidTicketId: Long,
        paymentStatus: PaymentStatusFlowType?,
        productStatus: ProductStatus?,
        isRideReceipt: Boolean,
        isInfoMessageVisible: Boolean
) =
    FragmentScreen {
        ReceiptFragment().apply {
            // The values are passed by position, so their order must match the constructor
            // parameters of ReceiptScreenModel.
            setArgs(
                    ReceiptScreenModel(
                            cardId,
                            cardType,
                            prepaidTicketId,
                            paymentStatus,
                            productStatus,
                            isRideReceipt,
                            isInfoMessageVisible,
                    )
            )
        }
    }
