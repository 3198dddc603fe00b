/*
 * Builds the fixed popup and full-screen models that the stop-list screen shows for a successful
 * payment, a failed solvency check and loading. Each model pairs an icon and string resources with
 * the result codes defined in StopListExecutorKt.
 */
package ru.renremex.gorodpay.stoplist.domain

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.stoplist.R

/**
 * A single-button success popup. The debt is passed as the only argument of the subtitle resource,
 * and the popup reports PAYMENT_SUCCESS_REQUEST_CODE, which is 2.
 */
fun getSuccessPaymentDebt(debt: String): LceStatePopupScreenModel {
    return LceStatePopupScreenModel(
        image = R.drawable.ic_success_state_gpb,
        title = ResourceString.Res(R.string.stop_list_success_title),
        text = ResourceString.Res(R.string.stop_list_success_subtitle, listOf(debt)),
        buttonText = ResourceString.Res(R.string.common_understand_button),
        requestCode = PAYMENT_SUCCESS_REQUEST_CODE
    )
}

/**
 * A two-button variant for a partial payment. The debt and remainderDebt fill the subtitle
 * arguments in that order. The resultCode is 3, and the secondResultCode is the string key
 * PAYMENT_SUCCESS_WITH_DEBT_RESULT_KEY.
 */
fun getSuccessPaymentDebtWithContinue(debt: String, remainderDebt: String): LceStatePopupScreenModel {
    return LceStatePopupScreenModel(
        image = R.drawable.ic_success_state_gpb,
        title = ResourceString.Res(R.string.stop_list_success_with_debt_title),
        text = ResourceString.Res(R.string.stop_list_success_with_debt_subtitle, listOf(debt, remainderDebt)),
        buttonText = ResourceString.Res(R.string.stop_list_success_next_payment_button_title),
        additionalButtonText = ResourceString.Res(R.string.common_to_dashboard_button),
        requestCode = PAYMENT_SUCCESS_WITH_DEBT_REQUEST_CODE,
        resultDataKey = PAYMENT_SUCCESS_WITH_DEBT_RESULT_KEY
    )
}

/**
 * This is a getter, so every read builds a new model. It has no request code: closing it leaves
 * the user on the list, which the executor reloads behind it.
 */
val errorSolvencyCheck: LceStatePopupScreenModel
    get() {
        return LceStatePopupScreenModel(
            image = R.drawable.ic_error_state_gpb,
            title = ResourceString.Res(R.string.stop_list_error_debt_title),
            text = ResourceString.Res(R.string.stop_list_error_debt_text),
            buttonText = ResourceString.Res(R.string.common_understand_button)
        )
    }

val loadingPaymentDebt: GpbFullScreenMessageModel
    get() = GpbFullScreenMessageModel(
        iconRes = R.drawable.ic_loading_state_gpb,
        title = ResourceString.Res(R.string.common_loading_title),
        subtitle = ResourceString.Res(R.string.common_loading_subtitle)
    )
