/*
 * Creates a DateTimeBottomSheetComponent. The model is bound into the graph through BindsInstance,
 * so model must be called before build.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet

import dagger.BindsInstance

import ru.renremex.gorodpay.common.domain.datetimebottomsheet.DateTimeBottomSheetComponent
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.DateTimeBottomSheetModel

interface DateTimeBottomSheetComponentBuilder {
  fun model(@BindsInstance model: DateTimeBottomSheetModel): DateTimeBottomSheetComponentBuilder

  fun build(): DateTimeBottomSheetComponent
}
