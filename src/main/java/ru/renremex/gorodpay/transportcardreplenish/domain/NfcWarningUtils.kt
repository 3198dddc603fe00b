/*
 * Builds the error popups shown when an NFC operation on a transport card fails. Each function
 * returns a new model with the same error icon and a visible button. Its title, subtitle and
 * button text come from string resources. The popupId values 1 to 4 are fixed, and each warning
 * has a different one.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isSamaraTransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.transportcardreplenish.R

/**
 * Takes no arguments, so every call produces the same content with popupId 1.
 */
fun getNfcTagLostWarning(): LceStatePopupScreenModel =
    LceStatePopupScreenModel(
        title = ResourceString.Res(R.string.nfc_warning_tag_lost_title),
        text = ResourceString.Res(R.string.nfc_warning_tag_lost_subtitle),
        image = R.drawable.ic_error_state_gpb,
        buttonText = ResourceString.Res(R.string.nfc_warning_tag_lost_button_text),
        requestCode = 1,
    )

/**
 * The only warning that depends on input: Samara cards get their own subtitle and every other card
 * type gets the common one, while the title and help button stay the same.
 */
fun getNfcMismatchDataWarning(transportCardType: TransportCardType): LceStatePopupScreenModel =
    LceStatePopupScreenModel(
        title = ResourceString.Res(R.string.nfc_warning_mismatch_data_title),
        text = if (transportCardType.isSamaraTransportCard())
            ResourceString.Res(R.string.nfc_warning_mismatch_data_samara_subtitle)
        else ResourceString.Res(R.string.nfc_warning_mismatch_data_common_subtitle),
        image = R.drawable.ic_error_state_gpb,
        buttonText = ResourceString.Res(R.string.common_help_button),
        requestCode = 2,
    )

fun getNfcCommonWarning(): LceStatePopupScreenModel =
    LceStatePopupScreenModel(
        title = ResourceString.Res(R.string.nfc_warning_common_title),
        text = ResourceString.Res(R.string.nfc_warning_common_subtitle),
        image = R.drawable.ic_error_state_gpb,
        buttonText = ResourceString.Res(R.string.nfc_warning_common_button_text),
        requestCode = 3
    )

fun getNfcInvalidUidWarning(): LceStatePopupScreenModel =
    LceStatePopupScreenModel(
        title = ResourceString.Res(R.string.nfc_warning_invalid_uid_title),
        text = ResourceString.Res(R.string.nfc_warning_invalid_uid_subtitle),
        image = R.drawable.ic_error_state_gpb,
        buttonText = ResourceString.Res(R.string.nfc_warning_invalid_uid_button_text),
        requestCode = 4
    )
