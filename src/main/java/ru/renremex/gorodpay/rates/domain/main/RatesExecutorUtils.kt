/*
 * Factory functions for two fixed UI models built only from string and drawable resources: a
 * placeholder for an empty rates list and a closable popup reporting that rates are unavailable.
 */
package ru.renremex.gorodpay.rates.domain.main

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType
import ru.renremex.gorodpay.rates.R

/**
 * Expression body: every call builds a fresh state, so callers never share one instance.
 */
fun getRatesPlaceholderEmptyState() = EmptyErrorState(
    image = R.drawable.ic_empty_state_gpb,
    imageSize = ImageSize.MEDIUM,
    title = ResourceString.Res(resId = R.string.rates_placeholder_title),
    text = ResourceString.Res(resId = R.string.rates_placeholder_description),
    viewType = EmptyErrorStateType.LOCAL_LIST
)

/**
 * The popup shows both a close button and a single acknowledgement button with the common label.
 */
fun getErrorPayTicket() = LceStatePopupScreenModel(
    title = ResourceString.Res(resId = R.string.rates_unavailable_error_title),
    text = ResourceString.Res(resId = R.string.rates_unavailable_error_text),
    image = R.drawable.ic_error_state_gpb,
    isCloseIconVisible = true,
    buttonText = ResourceString.Res(resId = R.string.common_understand_button)
)
