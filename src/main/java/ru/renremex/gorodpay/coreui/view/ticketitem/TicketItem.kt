/*
 * Models the entries of a ticket list: a sealed interface that gives every ticket the
 * ticket_item_view layout as view type, with QR code and train variants, plus two factories that
 * turn raw ticket data into display strings. Dates pass through toCustomFormat, and null names or
 * null formatted dates become empty text, so the factories never produce a null string.
 */
package ru.renremex.gorodpay.coreui.view.ticketitem

import com.lansatec.recycler.BaseListItem
import java.util.Date
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat

sealed interface TicketItem : BaseListItem {
    override val type: Int
        get() = R.layout.ticket_item_view

    data class QrCodeTicketItem(
        val id: Long?,
        val dispatchDate: ResourceString,
        val dispatchTime: ResourceString,
        val description: ResourceString,
        val isEnabled: Boolean,
    ) : TicketItem

    data class TrainTicketItem(
        val id: String,
        val orderId: Int,
        val dispatchDate: ResourceString,
        val arrivalStation: ResourceString,
    ) : TicketItem
}

/**
 * The invoice id becomes the train item's id, and the date is shown as day and short month.
 */
fun toDashboardTrainTicketItem(
    invoiceId: String,
    orderId: Int,
    dispatchDate: Date,
    fromStationName: String?,
    toStationName: String?
): TicketItem {
    return TicketItem.TrainTicketItem(
        invoiceId,
        orderId,
        ResourceString.Raw(
            dispatchDate
                .toCustomFormat("d MMM", true)
                .orEmpty()
        ),
        ResourceString.DoubleMask(
            R.string.dash_mask,
            fromStationName.orEmpty(),
            toStationName.orEmpty()
        )
    )
}

fun toQrCodeTicketItem(
    id: Long?,
    paymentDate: Date,
    routeName: String?,
    isEnabled: Boolean
): TicketItem.QrCodeTicketItem {
    // One payment date yields two texts, a "d MMM" day and a 24-hour "HH:mm" time such as 14:05.
    return TicketItem.QrCodeTicketItem(
        id,
        ResourceString.Raw(
            paymentDate
                .toCustomFormat("d MMM", true)
                .orEmpty()
        ),
        ResourceString.Raw(
            paymentDate
                .toCustomFormat("HH:mm")
                .orEmpty()
        ),
        ResourceString.Raw(
            routeName
                .orEmpty()
        ),
        isEnabled
    )
}
