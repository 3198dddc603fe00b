/*
 * Binds a bottom sheet where the user steps through days and picks an hour and minute, turning
 * each interaction into a store intent. The constructor fills the title, day label and pickers
 * once from the initial model, then registers listeners. Later, render refreshes only the day
 * label and the previous and next day buttons from store state. Hour and minute are never
 * re-rendered, so the pickers themselves hold that part of the selection.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet

import com.dravotra.mvi.binding.BindingView
import java.util.Calendar
import java.util.Locale
import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.common.databinding.FragmentDateTimeBottomSheetBinding
import ru.renremex.gorodpay.common.domain.datetimebottomsheet.DateTimeBottomSheetStore
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.DateTimeBottomSheetModel
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat

class DateTimeBottomSheetViewImpl(
    initialModel: DateTimeBottomSheetModel,
    binding: () -> FragmentDateTimeBottomSheetBinding,
) : BindingView<FragmentDateTimeBottomSheetBinding, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Intent>(
    binding
), DateTimeBottomSheetView {

    private val viewBinding: FragmentDateTimeBottomSheetBinding = binding()

    /**
     * Pads single-digit picker values with a leading zero, so 7 shows as "07", while 10 and above
     * stay unchanged.
     */
    private val timeFormatter: (value: Int) -> String = { value ->
        if (value < PICKER_FORMATTER_DIGIT) "0$value" else "$value"
    }

    init {
        with(viewBinding) {
            val resources = context.resources
            // Starts from the current moment and switches to presetDate when one is given, so the
            // hours, minutes and day label follow it.
            val calendar = Calendar.getInstance(Locale("ru-RU")).apply {
                initialModel.presetDate?.let { time = it }
            }

            val hours = calendar.get(Calendar.HOUR_OF_DAY)
            val minutes = calendar.get(Calendar.MINUTE)

            tvTitle.text = initialModel.title.getString(resources)
            // The first day label is always a formatted date; the "today" wording appears only
            // once render runs.
            tvDay.text = calendar.time.toCustomFormat(DAY_FORMAT)

            // The hour picker covers 0 to 23 and reports each change to the store as
            // OnHourSelected.
            tpHours.apply {
                setFormatter { timeFormatter(it) }
                minValue = 0
                maxValue = MAX_HOUR
                value = hours
                setOnValueChangedListener { _, _, new ->
                    dispatch(DateTimeBottomSheetStore.Intent.OnHourSelected(new))
                }
            }
            // The minute picker covers 0 to 59 in the same way; its starting value comes from the
            // calendar, not from store state.
            tpMinutes.apply {
                setFormatter { timeFormatter(it) }
                minValue = 0
                maxValue = MAX_MINUTE
                value = minutes
                setOnValueChangedListener { _, _, new ->
                    dispatch(DateTimeBottomSheetStore.Intent.OnMinuteSelected(new))
                }
            }

            btnNextDay.setOnClickAction(::dispatchNextDayClicked)
            btnPrevDay.setOnClickAction(::dispatchPrevDayClicked)
            btnDone.setOnClickAction(::dispatchDoneClicked)
            btnCancel.setOnClickAction(::dispatchCancelClicked)
        }
    }

    override fun render(
        binding: FragmentDateTimeBottomSheetBinding,
        model: DateTimeBottomSheetStore.State
    ) {
        with(viewBinding) {
            // todayDate first captures the current day of year, then is reused to hold
            // selectedDate.
            val todayDate = Calendar.getInstance()
            val todayDayOfYear = todayDate.get(Calendar.DAY_OF_YEAR)
            val todayYear = todayDate.get(Calendar.YEAR)

            todayDate.time = model.selectedDate
            // Equal day-of-year and year values show the today string; any other selected date
            // shows as a day number and month name.
            if (todayDate.get(Calendar.DAY_OF_YEAR) == todayDayOfYear &&
                todayDate.get(Calendar.YEAR) == todayYear
            ) {
                tvDay.text = context.getText(R.string.common_calendar_today)
            } else {
                tvDay.text = model.selectedDate.toCustomFormat(DAY_FORMAT)
            }
            // The previous and next day buttons take their states directly from the store state.
            btnPrevDay.setState(model.prevDayButtonState)
            btnNextDay.setState(model.nextDayButtonState)
        }
    }

    private fun dispatchNextDayClicked() {
        dispatch(DateTimeBottomSheetStore.Intent.OnNextDayClick)
    }

    private fun dispatchPrevDayClicked() {
        dispatch(DateTimeBottomSheetStore.Intent.OnPrevDayClick)
    }

    private fun dispatchDoneClicked() {
        dispatch(DateTimeBottomSheetStore.Intent.OnReadyButtonClick)
    }

    private fun dispatchCancelClicked() {
        dispatch(DateTimeBottomSheetStore.Intent.OnCancelButtonClick)
    }

    companion object {
        private const val DAY_FORMAT = "dd MMMM"
        private const val PICKER_FORMATTER_DIGIT = 10
        private const val MAX_MINUTE = 59
        private const val MAX_HOUR = 23
    }
}
