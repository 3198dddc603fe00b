/*
 * Turns optional ticket details from the domain layer into a flat display model for the ticket
 * card, with every field already wrapped as a ResourceString that the view resolves against a
 * Context. The ticket id title is always filled in, while the other texts stay null until details
 * exist. Loading state and whether the ticket is active decide visibility and which validation
 * text is shown.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails.view

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.qrcodeticket.R
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTicketDetails

/**
 * Only ticketIdText is required; the defaults describe a placeholder card that shows its title but
 * keeps its content hidden.
 */
data class QrTicketDetailsItem(
    val ticketIdText: ResourceString,
    val isContentVisible: Boolean = false,
    val isActive: Boolean = true,
    val dateText: ResourceString? = null,
    val routeText: ResourceString? = null,
    val carrierText: ResourceString? = null,
    val vehicleText: ResourceString? = null,
    val ticketTypeText: ResourceString? = null,
    val price: ResourceString? = null,
    val validationText: ResourceString? = null
)

/**
 * The id comes from the caller rather than from the details, so the title can be shown before any
 * details arrive.
 */
internal fun QrCodeTicketDetails?.toUiItem(id: Long, isLoading: Boolean): QrTicketDetailsItem {
    val item = this
    return if (item == null) {
        // With no details, the card gets only its title, isContentVisible stays false and isActive
        // stays true.
        QrTicketDetailsItem(ResourceString.Mask(R.string.qr_ticket_details_title_mask, id))
    } else {
        // Content is shown only when details exist and isLoading is false, so details that are
        // still refreshing keep the content hidden.
        QrTicketDetailsItem(
            ticketIdText = ResourceString.Mask(R.string.qr_ticket_details_title_mask, id),
            isContentVisible = !isLoading,
            isActive = item.isActive,
            dateText = ResourceString.Raw(
                item.paymentDate.toCustomFormat("d MMMM yyyy, HH:mm").orEmpty()
            ),
            routeText = ResourceString.DoubleMask(
                R.string.qr_ticket_details_route_mask,
                item.routeId,
                item.routeName,
            ),
            carrierText = ResourceString.Raw(item.carrierName),
            vehicleText = ResourceString.Raw(item.vehicleName),
            ticketTypeText = ResourceString.Raw(item.type),
            price = ResourceString.Raw(item.price.spacedCurrencyValueString),
            validationText = if (item.isActive) {
                // The validation text is picked by isActive, the same flag the view uses for
                // colours and icon visibility.
                ResourceString.Res(R.string.qr_ticket_details_active_validation)
            } else {
                ResourceString.Res(R.string.qr_ticket_details_not_active_validation)
            }
        )
    }
}
