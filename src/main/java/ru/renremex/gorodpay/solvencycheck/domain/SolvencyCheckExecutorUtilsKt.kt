/*
 * Builds the models the solvency check displays: two full-screen messages for the empty and
 * loading states, and two popups for error and success. Each is a property getter, so every read
 * constructs a new model object rather than reusing one instance.
 */
package ru.renremex.gorodpay.solvencycheck.domain

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.view.fullscreenview.GpbFullScreenMessageModel
import ru.renremex.gorodpay.solvencycheck.R

/**
 * Uses the same success icon, title and text as successSolvencyCheck, but as a full-screen message
 * with no button.
 */
internal val emptyStateAggregationsForCheck: GpbFullScreenMessageModel
    get() = GpbFullScreenMessageModel(
        iconRes = R.drawable.ic_success_state_gpb,
        title = ResourceString.Res(ru.renremex.gorodpay.solvencycheck.R.string.solvency_check_success_check_title),
        subtitle = ResourceString.Res(ru.renremex.gorodpay.solvencycheck.R.string.solvency_check_success_check_text),
    )

/**
 * Built only from the loading icon and the common loading title and subtitle.
 */
internal val loadingCheck: GpbFullScreenMessageModel
    get() = GpbFullScreenMessageModel(
        iconRes = R.drawable.ic_loading_state_gpb,
        title = ResourceString.Res(R.string.common_loading_title),
        subtitle = ResourceString.Res(R.string.common_loading_subtitle)
    )

/**
 * Marks the popup with isError = true and sets no buttonRequestCode, unlike the success popup.
 */
internal val errorSolvencyCheck: LceStatePopupScreenModel
    get() = LceStatePopupScreenModel(
        image = R.drawable.ic_error_state_gpb,
        title = ResourceString.Res(R.string.solvency_check_error_check_title),
        text = ResourceString.Res(R.string.solvency_check_error_check_text),
        buttonText = ResourceString.Res(R.string.common_understand_button),
    )

/**
 * Tags its button with SOLVENCY_PAYMENT_SUCCESS_REQUEST_CODE, which is 1, and leaves isError
 * unset.
 */
internal val successSolvencyCheck: LceStatePopupScreenModel
    get() = LceStatePopupScreenModel(
        image = R.drawable.ic_success_state_gpb,
        title = ResourceString.Res(ru.renremex.gorodpay.solvencycheck.R.string.solvency_check_success_check_title),
        text = ResourceString.Res(ru.renremex.gorodpay.solvencycheck.R.string.solvency_check_success_check_text),
        buttonText = ResourceString.Res(ru.renremex.gorodpay.solvencycheck.R.string.common_understand_button),
        requestCode = SOLVENCY_PAYMENT_SUCCESS_REQUEST_CODE
    )
