/*
 * Catalogues the analytics events for the QR ticket flow: camera permission, scanning, manual code
 * entry, ticket details, payment, the paid and expired ticket, and trip history. Each event pairs
 * a name string with a readable description and one of the private category labels declared at the
 * top, which groups events by screen. Callers take an event from this object and hand it to
 * whatever code consumes AnalyticsEvent; nothing here sends data or keeps state. Only the
 * payment-success and transport-filter events carry parameters, built from the caller's arguments.
 */
package ru.renremex.gorodpay.qrcodeticket.data

import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsEvent
import ru.renremex.gorodpay.corefeatures.analytics.data.AnalyticsParam

object AnalyticsEvents {
    /**
     * Category labels are private, so events can only be grouped into these nine labels; each
     * event below uses exactly one, and editing a label moves every event that shares it.
     */
    private const val QR_CAMERA = "QR_Доступ к камере"
    private const val QR_NSPK_PAY = "QR_Оплата (НСПК)"
    private const val QR_SCAN = "QR_Сканирование"
    private const val QR_MANUAL_INPUT = "QR_Ввод кода вручную"
    private const val QR_TICKET_DETAILS = "QR_Билетное меню"
    private const val QR_PAYMENT = "QR_Оплата"
    private const val QR_TICKET_INFO = "QR_Билет (оплата прошла)"
    private const val QR_TICKET_INFO_OLD = "QR_Билет (срок действия истек)"
    private const val QR_HISTORY = "QR_История поездок"

    /**
     * Declared as a val, so this instance is built once when the object is first used and the same
     * object is returned on every read, unlike the function-based events below that build a new
     * instance per call.
     */
    val OnBrowserOpened1 = AnalyticsEvent(
        name = "1qr__nspk_go",
        description = "пользователь успешно перешел в браузер НСПК после экрана \"идет обмен данными\"",
        scenario = QR_NSPK_PAY
    )

    /**
     * Failure counterpart of OnBrowserOpened1 in the same category; the two differ only in name
     * and description, so reporting code tells them apart by name.
     */
    val OnBrowserNotExist1 =  AnalyticsEvent(
        name = "1qr__nspk_error",
        description = "пользователь не смог перейти в браузер НСПК после экрана \"идет обмен данными\"",
        scenario = QR_NSPK_PAY
    )

    // Доступ к камере

    fun OnCameraPermissionDialogShown() = AnalyticsEvent(
        name = "1qr__camera_access",
        description = "увидел окно запроса доступа к камере",
        scenario = QR_CAMERA
    )

    /**
     * Denied and granted share the category of the dialog-shown event, so all outcomes of one
     * permission prompt fall into the same group.
     */
    fun OnCameraPermissionDenied() = AnalyticsEvent(
        name = "1qr__camera_access_no",
        description ="нажал на \"не разрешать\"",
        scenario = QR_CAMERA
    )

    fun OnCameraPermissionGranted() = AnalyticsEvent(
        name = "1qr__camera_access_yes",
        description ="нажал на \"ок\"",
        scenario = QR_CAMERA
    )
    fun OnCameraNoAccessDialogShown() = AnalyticsEvent(
        name = "1qr__camera_noaccess",
        description ="увидел экран \"нет доступа к камере\"",
        scenario = QR_CAMERA
    )
    /**
     * Has its own name, separate from the first permission dialog, so a repeated prompt is counted
     * apart from the initial one.
     */
    fun OnCameraPermissionDialogShownAgain() = AnalyticsEvent(
        name = "1qr__camera_noaccess_go",
        description ="увидел повторно системное окно \"разрешите доступ к камере\"",
        scenario = QR_CAMERA
    )
    fun OnGoToSettingsClicked() = AnalyticsEvent(
        name = "1qr__camera_noaccess_settings",
        description ="нажал на \"перейти в настройки\"",
        scenario = QR_CAMERA
    )
    fun OnCloseCameraDialogClicked() = AnalyticsEvent(
        name = "1qr__camera_noaccess_close",
        description ="нажал на \"закрыть\"",
        scenario = QR_CAMERA
    )

    // Сканирование QR-кода

    fun OnQrScanScreenOpened() = AnalyticsEvent(
        name = "1qr__scan",
        description ="увидел экран сканирования",
        scenario = QR_SCAN
    )
    fun OnManualInputClicked() = AnalyticsEvent(
        name = "1qr__scan_manual",
        description ="нажал на \"ввести код вручную\"",
        scenario = QR_SCAN
    )
    fun OnScanFailed() = AnalyticsEvent(
        name = "1qr__scan_error",
        description ="ошибка сканирования",
        scenario = QR_SCAN
    )
    /**
     * Paired with OnScanFailed in the scan category; distinct names let success and failure be
     * counted within one group.
     */
    fun OnScanSuccess() = AnalyticsEvent(
        name = "1qr__scan_success",
        description ="факт успешного сканирования QR-кода",
        scenario =  QR_SCAN
    )

    // Ввод кода вручную

    fun OnQrManualInputScreenOpened() = AnalyticsEvent(
        name = "1qr__manual",
        description = "увидел экран ввести код вручную",
        scenario = QR_MANUAL_INPUT
    )

    fun OnInputFinished() = AnalyticsEvent(
        name = "1qr__manual_go",
        description = "ввел код и нажал на Продолжить",
        scenario = QR_MANUAL_INPUT
    )

    fun OnScanQrClicked() = AnalyticsEvent(
        name = "1qr__manual_scan",
        description = "нажал на кнопку QR",
        scenario = QR_MANUAL_INPUT
    )

    // Билетное меню

    fun OnBuyTicketScreenOpened() = AnalyticsEvent(
        name = "1qr__ticketmenu",
        description = "увидел параметры будущего билета",
        scenario = QR_TICKET_DETAILS
    )

    /**
     * From here through OnBankChooserOpened the names use the 1pay__ prefix instead of 1qr__, but
     * the category stays the same as the screen-opened event, so grouping by category still keeps
     * them together.
     */
    fun DefaultPaymentTypeShown() = AnalyticsEvent(
        name = "1pay__last",
        description = "увидел предвыбранный способ оплаты",
        scenario = QR_TICKET_DETAILS
    )

    fun OnPaymentTypesClosed() = AnalyticsEvent(
        name = "1pay__close",
        description = "нажал закрыть способы оплаты",
        scenario = QR_TICKET_DETAILS
    )

    fun OnBuyTicketClicked() = AnalyticsEvent(
        name = "1pay__go",
        description = "нажал \"оплатить\"",
        scenario = QR_TICKET_DETAILS
    )

    fun OnBankChooserOpened() = AnalyticsEvent(
        name = "1pay__sbp_choice",
        description = "увидел шторку выбора банка (разовая оплата)",
        scenario = QR_TICKET_DETAILS
    )

    // Оплата

    fun OnPaymentSuccess(customerId: String?) = AnalyticsEvent(
        name = "1qr__pay_success",
        description = "увидел зелёный экран с галкой",
        scenario = QR_PAYMENT,
        params = buildMap {
            // customer_id is added only for a non-null id; OnPaymentSuccess(null) yields an empty
            // params map, while OnPaymentSuccess("42") yields one string param under customer_id.
            if(customerId != null)  put("customer_id", AnalyticsParam.StringParam(customerId))
        }
    )

    fun OnGoToTicketClicked() = AnalyticsEvent(
        name = "1qr__pay_success_ticket",
        description = "нажал \"к билету\"",
        scenario = QR_PAYMENT
    )

    /**
     * Shares its description with GoHomeOnWaitingClicked; only the name separates the
     * success-screen press from the waiting-screen one.
     */
    fun GoHomeOnSuccessClicked() = AnalyticsEvent(
        name = "1qr__pay_success_main",
        description = "нажал \"на главную\"",
        scenario = QR_PAYMENT
    )

    fun OnWaitForPaymentStatus() = AnalyticsEvent(
        name = "1qr__pay_wait",
        description = "увидел экран обмена данными",
        scenario = QR_PAYMENT
    )

    fun OnTryAgainClicked() = AnalyticsEvent(
        name = "1qr__pay_wait_again",
        description = "нажал \"повторить попытку\"",
        scenario = QR_PAYMENT
    )

    fun GoHomeOnWaitingClicked() = AnalyticsEvent(
        name = "1qr__pay_wait_main",
        description = "нажал \"на главную\"",
        scenario = QR_PAYMENT
    )

    // Билет (оплата прошла)

    fun OnTicketBackToDashboard() = AnalyticsEvent(
        name = "1qr__ticket_main",
        description = "нажал \"на главный экран\"",
        scenario = QR_TICKET_INFO
    )

    /**
     * Covers only the paid ticket; the expired ticket is reported by OnOldTicketShown under a
     * separate category.
     */
    fun OnTicketInfoShown() = AnalyticsEvent(
        name = "1qr__ticket_see",
        description = "увидел билет",
        scenario = QR_TICKET_INFO
    )

    fun OnTicketValidated() = AnalyticsEvent(
        name = "1qr__ticket_validation",
        description = "пользователь провел валидацию билета (включение анимации) на странице \"ваш билет\"",
        scenario = QR_TICKET_INFO
    )

    fun OnShowReceiptClicked() = AnalyticsEvent(
        name = "1qr__ticket_ticket",
        description = "нажал \"получить квитанцию\"",
        scenario = QR_TICKET_INFO
    )

    // Билет (срок действия истек)

    fun OnOldTicketShown() = AnalyticsEvent(
        name = "1qr__ticket_old",
        description = "увидел просроченный билет",
        scenario = QR_TICKET_INFO_OLD
    )

    // История поездок

    fun OnQrHistoryScreenOpened() = AnalyticsEvent(
        name = "1qr__history",
        description = "увидел историю поездок СБП",
        scenario = QR_HISTORY
    )

    fun OnPeriodFilterOpened() = AnalyticsEvent(
        name = "1qr__history_time",
        description = "нажал на фильтр \"период\"",
        scenario = QR_HISTORY
    )

    /**
     * Records only that a period was confirmed; no period value is attached.
     */
    fun OnPeriodFilterSelected() = AnalyticsEvent(
        name = "1qr__history_time_choice",
        description = "нажал на \"выбрать\" при выборе периода",
        scenario = QR_HISTORY
    )

    fun OnTransportFilterOpened() = AnalyticsEvent(
        name = "1qr__history_transport",
        description = "нажал на фильтр \"транспорт\"",
        scenario = QR_HISTORY
    )

    /**
     * Unlike the period filter, the choice is sent: the caller's type string goes unchanged into a
     * single type param, so every call carries exactly one parameter.
     */
    fun OnTransportFilterSelected(type: String) = AnalyticsEvent(
        name = "1qr__history_transport_choice",
        description = "нажал \"выбрать\" при выборе транспорта",
        scenario = QR_HISTORY,
        params = mapOf("type" to AnalyticsParam.StringParam(type))
    )


}
