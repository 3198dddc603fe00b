/*
 * Holds the rule deciding whether bottom sheet text may be confirmed.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel

fun textIsAllowed(text: String, initialModel: TextInputBottomSheetModel): Boolean {
    val isLengthOk = text.length >= initialModel.textMinimumLength
    val isPatternOk = initialModel.textRestrictionPattern?.toRegex()?.matches(text) ?: true
    val isChangeOk = initialModel.isInitialTextBlocked && text == initialModel.initialText
    // All must hold: non-blank, whole-text regex match (null pattern passes), minimum length, not
    // an unchanged blocked initial text.
    return text.isNotBlank() && isPatternOk && isLengthOk && !isChangeOk
}
