/*
 * Presets the text-input sheet for card names. The caller supplies the request code, data key,
 * title and initial text. The factory fixes the length at 1 through 25 characters, forbids a
 * leading space, sets isInitialTextBlocked and leaves the restriction pattern null.
 */
@file:JvmName("TextInputBottomSheetModelKt")

package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

private const val DEFAULT_CARD_NAME_MAX_LENGTH = 25
private const val DEFAULT_CARD_NAME_MIN_LENGTH = 1

fun getCardNameInputBottomSheetModel(
    requestCode: Int,
    dataKey: String,
    title: ResourceString,
    initialText: String
) = TextInputBottomSheetModel(
    requestCode = requestCode,
    dataKey = dataKey,
    title = title,
    initialText = initialText,
    textMaximumLength = DEFAULT_CARD_NAME_MAX_LENGTH,
    textMinimumLength = DEFAULT_CARD_NAME_MIN_LENGTH,
    isSpaceAtStartAllowed = false,
    isInitialTextBlocked = true
)
