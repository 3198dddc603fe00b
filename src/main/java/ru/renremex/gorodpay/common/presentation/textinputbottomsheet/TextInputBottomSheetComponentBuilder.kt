/*
 * Builds the text input sheet's Dagger component. The model bound here becomes injectable inside
 * it, so model must be called before build.
 */
package ru.renremex.gorodpay.common.presentation.textinputbottomsheet

import dagger.BindsInstance
import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetComponent
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel

interface TextInputBottomSheetComponentBuilder {

    fun model(@BindsInstance model: TextInputBottomSheetModel): TextInputBottomSheetComponentBuilder

    fun build(): TextInputBottomSheetComponent
}
