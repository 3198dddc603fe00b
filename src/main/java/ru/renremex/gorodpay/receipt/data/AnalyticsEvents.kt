/*
 * Builds a fixed set of analytics events for receipt actions, each created once from an event key,
 * a description and one of three private scenario labels. Callers share these values instead of
 * building events themselves.
 */
package ru.renremex.gorodpay.receipt.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent

object AnalyticsEvents {

    /**
     * Keeping the labels private means each event's scenario can only be set here, passed as its
     * third argument.
     */
    private const val RIDE_HISTORY_SCENARIO = "История поездок"
    private const val QR_HISTORY_SCENARIO = "QR_История поездок"
    private const val BUY_TICKETS_SCENARIO_1 = "Покупка проездных"

    val onSaveReceiptClicked = AnalyticsEvent(
            "ride_history__save_cheque",
            "Пользователь нажал на кнопку «Сохранить кассовый чек» в меню чека",
            RIDE_HISTORY_SCENARIO
    )

    val onSaveInGalleryReceiptClicked = AnalyticsEvent(
            "ride_history__save_in_gallery_cheque",
            "Пользователь нажал на кнопку \"Сохранить в галерею\"",
            RIDE_HISTORY_SCENARIO
    )

    val onShareReceiptClicked = AnalyticsEvent(
            "ride_history__share_cheque",
            "Пользователь нажал на кнопку \"Поделиться чеком\"",
            RIDE_HISTORY_SCENARIO
    )

    /**
     * Unlike the events above, this one is filed under BUY_TICKETS_SCENARIO_1.
     */
    val onSaveReceiptButtonClicked1 = AnalyticsEvent(
            "1tp_pay__check_save",
            "Пользователь увидел страницу квитанции и нажал на кнопку \"сохранить\"",
            BUY_TICKETS_SCENARIO_1
    )

    /**
     * The last two events both use QR_HISTORY_SCENARIO.
     */
    val onQrReceiptShown = AnalyticsEvent(
            "1qr__ticket_ticket_open",
            "увидел квитанцию",
            QR_HISTORY_SCENARIO
    )

    val onSaveQrReceiptButtonClicked = AnalyticsEvent(
            "1qr__ticket_ticket_save",
            "нажал на \"сохранить квитанцию\"",
            QR_HISTORY_SCENARIO
    )

}
