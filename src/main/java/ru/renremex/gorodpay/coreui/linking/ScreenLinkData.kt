package ru.renremex.gorodpay.coreui.linking

/**
 * Optional parameters for a screen link; each target screen reads only the fields it needs.
 */
data class ScreenLinkData(
    val dashboardCardId: String? = null,
    val rzhdTrainTicketId: String? = null,
    val bankCardTicketId: Long? = null,
    val transportCardType: String? = null,
    val qrTransactionId: Long? = null,
)
