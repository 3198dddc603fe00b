/*
 * Renders a row of three date chips (today, tomorrow and a free date choice) and highlights the
 * one that matches the date given to populate. Today is read once, when the view is built, and
 * every comparison and click callback uses that value. Each populate call styles one chip as
 * selected and the other two as reset, and it rewrites all three texts. Clicks are only reported
 * outward, and the highlight changes only when populate is called again.
 */
package ru.renremex.gorodpay.trainticket.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.time.LocalDate
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.trainticket.R

class TimetableDispatchDateView
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private var model: LocalDate? = null

    private val todayView: TextView
            by unsafeLazy { findViewById(R.id.ticket_date_today) }
    private val tomorrowView: TextView
            by unsafeLazy { findViewById(R.id.ticket_date_tomorrow) }
    private val selectDateView: TextView
            by unsafeLazy { findViewById(R.id.ticket_date_choose_date) }

    // Captured once at construction, so populate and both date click callbacks measure against
    // this value and do not read the clock again.
    private val currentTime = LocalDate.now()

    init {
        inflate(context, R.layout.item_dispatch_date, this)
    }

    // Example with today 10 March: populate(10 March) selects the today chip, and the tomorrow
    // chip shows 11 March. populate(11 March) selects the tomorrow chip. populate(20 March), or
    // any past date, selects the third chip and writes that date over its prompt.
    fun populate(model: LocalDate) {
        this.model = model
        when {
            model == currentTime -> {
                selectDate(todayView, ResourceString.Res(R.string.timetable_today))
                resetDate(
                    tomorrowView,
                    ResourceString.Mask(
                        R.string.timetable_tomorrow_date,
                        model.plusDays(1).toCustomFormat(commonCustomFormat) ?: ""
                    )
                )
                resetDate(selectDateView, ResourceString.Res(R.string.timetable_select_a_date))
            }
            model == currentTime.plusDays(1) -> {
                resetDate(todayView, ResourceString.Res(R.string.timetable_today))
                selectDate(
                    tomorrowView,
                    ResourceString.Mask(
                        R.string.timetable_tomorrow_date,
                        model.toCustomFormat(commonCustomFormat) ?: ""
                    )
                )
                resetDate(selectDateView, ResourceString.Res(R.string.timetable_select_a_date))
            }
            else -> {
                resetDate(todayView, ResourceString.Res(R.string.timetable_today))
                resetDate(
                    tomorrowView,
                    ResourceString.Mask(
                        R.string.timetable_tomorrow_date,
                        currentTime.plusDays(1).toCustomFormat(commonCustomFormat) ?: ""
                    )
                )
                selectDate(
                    selectDateView,
                    ResourceString.Raw(model.toCustomFormat(commonCustomFormat) ?: "")
                )
            }
        }
    }

    // Gives a chip the unselected look: the unselected background, text resolved against the
    // view's context, and the primary text colour.
    private fun resetDate(view: TextView, defaultText: ResourceString) {
        with(view) {
            setBackgroundResource(R.drawable.background_chip_uninstalled)
            text = defaultText.getString(context)
            setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
        }
    }

    // Sets the same three properties as resetDate, with the highlighted background and white text,
    // so a chip fully switches state.
    private fun selectDate(view: TextView, selectText: ResourceString) {
        with(view) {
            setBackgroundResource(R.drawable.background_chip_installed)
            text = selectText.getString(context)
            setTextColor(ContextCompat.getColor(context, R.color.gpb_text_static_white))
        }
    }

    // Emits currentTime or the day after it and leaves the chips untouched, so the caller has to
    // pass the received date to populate to move the highlight.
    fun setOnDateSelectedListener(onDateSelected: (LocalDate) -> Unit) {
        todayView.setOnClickListener { onDateSelected(currentTime) }
        tomorrowView.setOnClickListener { onDateSelected(currentTime.plusDays(1)) }
    }

    fun setOnSelectDateClickListener(onSelectDateClick: () -> Unit) {
        selectDateView.setOnClickListener { onSelectDateClick() }
    }

    companion object {

        private const val commonCustomFormat = "d MMMM"
    }
}
