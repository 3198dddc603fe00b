/*
 * Builds the fixed popup models the dashboard shows for card results: adding a transport or bank
 * card (error and success), a failed bank-card debt payment, unwritten NFC payments, a
 * virtual-card error and a Tumen refill error. Each function returns a new
 * LceStatePopupScreenModel whose texts are resource ids wrapped in ResourceString.Res rather than
 * resolved strings. Error variants use the error icon and set isError = true, and success variants
 * use the success icon. Some also carry a popupId or button data that set them apart from the
 * others. The functions hold no state and can be called in any order.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

// region: транспортные и банковские карты
fun getErrorAddedTransportCard() =
    LceStatePopupScreenModel(
        image = R.drawable.ic_error_state_gpb,
        title = ResourceString.Res(R.string.transport_card_error_added_title),
        text = ResourceString.Res(R.string.transport_card_error_added_text),
        buttonText = ResourceString.Res(R.string.common_understand_button)
    )


/**
 * Two buttons: refill as the positive action and back to dashboard as the negative one. It carries
 * popupId 7 and is the only popup here that sets positiveButtonData. isError is left at its
 * default.
 */
fun getSuccessAddedTransportCard() =
    LceStatePopupScreenModel(
        image = R.drawable.ic_success_state_gpb,
        title = ResourceString.Res(R.string.transport_card_success_added_title),
        text = ResourceString.Res(R.string.transport_card_success_added_text),
        buttonText = ResourceString.Res(R.string.common_refill_button),
        additionalButtonText = ResourceString.Res(R.string.common_to_dashboard_button),
        requestCode = TRANSPORT_CARD_ADDED_DIALOG_REQUEST_KEY,
        resultDataKey = "TRANSPORT_CARD_ADDED_DIALOG_DATA_KEY"
    )


/**
 * Same shape as the transport-card error, differing only in the bank-card title and text. Like
 * that one, it sets no popupId.
 */
fun getErrorAddedBankCard() =
    LceStatePopupScreenModel(
        image = R.drawable.ic_error_state_gpb,
        title = ResourceString.Res(R.string.bank_card_error_added_title),
        text = ResourceString.Res(R.string.bank_card_error_added_text),
        buttonText = ResourceString.Res(R.string.common_understand_button)
    )

/**
 * Offers only the dashboard button, unlike the transport-card success, which also offers refill.
 * It carries popupId 2.
 */
fun getSuccessAddedBankCard() =
    LceStatePopupScreenModel(
        image = R.drawable.ic_success_state_gpb,
        title = ResourceString.Res(R.string.bank_card_success_added_title),
        text = ResourceString.Res(R.string.bank_card_success_added_text),
        buttonText = ResourceString.Res(R.string.common_to_dashboard_button),
        requestCode = BANK_CARD_ADDED_DIALOG_REQUEST_CODE
    )


/**
 * Has a title but no content text, a ready button instead of an understand one, and popupId 3. It
 * is the only function here with an explicit return type.
 */
fun getErrorPayBankCard(): LceStatePopupScreenModel =
    LceStatePopupScreenModel(
        image = R.drawable.ic_error_state_gpb,
        title = ResourceString.Res(R.string.bank_card_fail_debt_payment_title),
        buttonText = ResourceString.Res(R.string.common_ready_button),
        requestCode = 3
    )


/**
 * Built like the other error popups, with one understand button and no popupId.
 */
fun getHasUnwrittenNfcPayment() =
    LceStatePopupScreenModel(
        image = R.drawable.ic_error_state_gpb,
        title = ResourceString.Res(R.string.transport_card_has_unwritten_payments_title),
        text = ResourceString.Res(R.string.transport_card_has_unwritten_payments_text),
        buttonText = ResourceString.Res(R.string.common_understand_button)
    )
// endregion


// region: виртуальные карты
fun getErrorVirtualCard() =
    LceStatePopupScreenModel(
        image = R.drawable.ic_error_state_gpb,
        title = ResourceString.Res(R.string.common_error_default_title),
        text = ResourceString.Res(R.string.common_error_default_subtitle),
        buttonText = ResourceString.Res(R.string.common_understand_button)
    )
// endregion


// region: тюмень
fun getErrorRefillTumenCard() =
    LceStatePopupScreenModel(
        image = R.drawable.ic_error_state_gpb,
        title = ResourceString.Res(R.string.transport_card_tumen_empty_refill_error_title),
        text = ResourceString.Res(R.string.transport_card_tumen_empty_refill_error_text),
        buttonText = ResourceString.Res(R.string.common_understand_button)
    )
// endregion
