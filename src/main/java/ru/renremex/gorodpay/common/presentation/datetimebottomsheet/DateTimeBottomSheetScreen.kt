/*
 * Public entry point for the date-time sheet. newInstance stores the model as fragment arguments,
 * which the fragment later reads back. The fragment is returned as a plain DialogFragment, hiding
 * the internal type.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet

import androidx.fragment.app.DialogFragment

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.DateTimeBottomSheetModel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs

/**
 * Внешний API экрана "время"
 */
class DateTimeBottomSheetScreen private constructor() {

  companion object {
    /**
     * Создает Фрагмент "время" на основе подготовленных данных.
     */
    fun newInstance(model: DateTimeBottomSheetModel) : DialogFragment {
      val fr = DateTimeBottomSheetFragment()
      fr.setArgs(model)
      return fr
    }
  }

}
