/*
 * Builds the two popup models the executor publishes after a registration attempt, each tagged
 * with its own request code.
 */
@file:JvmName("RegisterLocalCardByNumberExecutorUtilsKt")

package ru.renremex.gorodpay.cards.domain.localcards

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * The success popup uses the success icon and a ready button with the primary text colour, carries
 * request code 2, and sets no retry flag.
 */
internal fun getSuccessAddedLocalCard(): LceStatePopupScreenModel {
    return LceStatePopupScreenModel(
        image = R.drawable.ic_success_state_gpb,
        title = ResourceString.Res(R.string.register_local_card_success_title),
        text = ResourceString.Res(R.string.local_card_add_success_subtitle),
        buttonText = ResourceString.Res(R.string.common_ready_button),
        requestCode = ADD_LOCAL_CARD_SUCCESS_RESULT_REQUEST_CODE,
    )
}

/**
 * The error popup sets needRetry and labels its exit button with the retry string. Its request
 * code 3 lets a receiver tell it apart from the success popup's 2.
 */
internal fun getErrorAddedLocalCard(): LceStatePopupScreenModel {
    return LceStatePopupScreenModel(
        image = R.drawable.ic_error_state_gpb,
        title = ResourceString.Res(R.string.register_local_card_error_title),
        text = ResourceString.Res(R.string.register_local_card_error_message),
        buttonText = ResourceString.Res(R.string.register_local_card_error_retry),
        requestCode = ADD_LOCAL_CARD_ERROR_RESULT_REQUEST_CODE,
    )
}
