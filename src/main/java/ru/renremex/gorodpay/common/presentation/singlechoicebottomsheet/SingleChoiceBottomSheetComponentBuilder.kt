/*
 * Builder for the sheet's component, where the model must be bound through model() before build()
 * so the component can provide it.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet

import dagger.BindsInstance

import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.SingleChoiceBottomSheetComponent
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SingleChoiceBottomSheetModel

interface SingleChoiceBottomSheetComponentBuilder {

    fun build(): SingleChoiceBottomSheetComponent

    fun model(@BindsInstance model: SingleChoiceBottomSheetModel): SingleChoiceBottomSheetComponentBuilder
}
