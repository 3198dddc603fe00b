/*
 * Builds fixed UI models for the ticket purchase screens: await and success full-screen messages,
 * and two global error states for bad QR input. Each call returns a new model and shares no state.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import java.util.Date

import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.qrcodeticket.R

/**
 * The await screen offers retry as the primary action and a return to the dashboard as the
 * secondary one.
 */
fun getAwaitFullScreenModel(): GpbFullScreenMessageModel {
    return GpbFullScreenMessageModel(
        iconRes = R.drawable.ic_loading_state_gpb,
        title = ResourceString.Res(R.string.common_loading_title),
        subtitle = ResourceString.Res(R.string.buy_qr_ticket_await_view_subtitle),
        primaryButtonText = ResourceString.Res(R.string.common_retry_button_secondary),
        secondaryButtonText = ResourceString.Res(R.string.common_to_dashboard_button_secondary)
    )
}

/**
 * The title is a masked string filled with the purchase time as HH:mm, so a purchase at 14:05
 * shows 14:05; a null format result becomes an empty string. Only this model sets isTicketBought.
 */
fun getSuccessFullScreenModel(buyTime: Date): GpbFullScreenMessageModel {
    return GpbFullScreenMessageModel(
        iconRes = R.drawable.ic_success_anim_state,
        title = ResourceString.Mask(
            R.string.buy_qr_ticket_success_view_title,
            buyTime.toCustomFormat("HH:mm").orEmpty()
        ),
        subtitle = ResourceString.Res(R.string.buy_qr_ticket_success_view_subtitle),
        primaryButtonText = ResourceString.Res(R.string.buy_qr_ticket_success_view_primary_button),
        secondaryButtonText = ResourceString.Res(R.string.common_to_dashboard_button_secondary),
        isAnimImage = true
    )
}

/**
 * Shares image, size, button text and GLOBAL type with the raw QR variant; only the title and
 * subtitle resources differ.
 */
fun getQrArgumentExceptionForManual(): EmptyErrorState {
    return EmptyErrorState(
        image = R.drawable.ic_error_state_gpb,
        imageSize = ImageSize.MEDIUM,
        title = ResourceString.Res(R.string.buy_qr_ticket_qr_argument_exception_manual_title),
        text = ResourceString.Res(R.string.buy_qr_ticket_qr_argument_exception_manual_subtitle),
        buttonText = ResourceString.Res(R.string.buy_qr_ticket_qr_argument_exception_button),
        viewType = EmptyErrorStateType.GLOBAL
    )
}

/**
 * Same layout as the manual-entry variant, but with the raw QR title and subtitle.
 */
fun getQrArgumentExceptionForRawQr(): EmptyErrorState {
    return EmptyErrorState(
        image = R.drawable.ic_error_state_gpb,
        imageSize = ImageSize.MEDIUM,
        title = ResourceString.Res(R.string.buy_qr_ticket_qr_argument_exception_raw_qr_title),
        text = ResourceString.Res(R.string.buy_qr_ticket_qr_argument_exception_raw_qr_subtitle),
        buttonText = ResourceString.Res(R.string.buy_qr_ticket_qr_argument_exception_button),
        viewType = EmptyErrorStateType.GLOBAL
    )
}
