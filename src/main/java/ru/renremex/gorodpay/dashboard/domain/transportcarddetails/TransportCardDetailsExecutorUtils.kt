/*
 * Builds the popup model for a refill error on a Tumen transport card; it takes no inputs.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.dashboard.R

/**
 * Every call returns a new model with the error image, title and text resources, the large popup
 * layout, and only one button.
 */
fun getErrorRefillTumenCard(): LceStatePopupScreenModel {
    return LceStatePopupScreenModel(
        image = R.drawable.ic_error_state_gpb,
        title = ResourceString.Res(R.string.transport_card_tumen_empty_refill_error_title),
        text = ResourceString.Res(R.string.transport_card_tumen_empty_refill_error_text),
        imageSize = ImageSize.LARGE,
        buttonText = ResourceString.Res(R.string.common_understand_button)
    )
}
