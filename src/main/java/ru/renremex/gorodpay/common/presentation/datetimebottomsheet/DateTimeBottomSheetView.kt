/*
 * Declares the MVI view contract for a date-and-time bottom sheet, whose labels report either a
 * cancellation or the chosen date and time.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet

import com.dravotra.mvi.BaseView
import java.util.Date
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.DateTimeBottomSheetStore

interface DateTimeBottomSheetView : BaseView<DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Intent> {

    sealed class UiLabel {

        object ReturnNegativeResult : UiLabel()

        data class ReturnPositiveResult(
            val dateTime: Date
        ) : UiLabel()
    }
}
