/*
 * Builds the popup model shown when a receipt image fails to load: an error icon, a dismissable
 * sheet and one confirm button.
 */
package ru.renremex.gorodpay.receipt.domain

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.receipt.R

/**
 * This is a getter, so each read creates a new model rather than sharing one instance.
 */
val imageLoadingFailedErrorDialog: LceStatePopupScreenModel
    get() = LceStatePopupScreenModel(
        title = ResourceString.Res(R.string.receipt_image_load_error_text),
        image = R.drawable.ic_error_state_gpb,
        isCloseIconVisible = true,
        buttonText = ResourceString.Res(R.string.common_understand_button)
    )
