/*
 * Runs the train timetable screen. The fragment builds its binder from a Hilt-injected component
 * set up with the router and the screen args. It then acts on the labels the binder emits and
 * forwards its own lifecycle events to the store as intents. A label either shows a dialog or
 * opens a date picker, and the picked day is dispatched as OnDateSelected. The lazy factory reads
 * componentBuilder, so injection must be complete before the binder is first used.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.observe
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.util.Calendar
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.coreui.view.picker.showDatePickerDialog
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentTimeTableBinding
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableStore

@AndroidEntryPoint(BaseBackFragment::class)
class TimeTableFragment : Hilt_TimeTableFragment<TimeTableView>(R.layout.fragment_time_table) {

    @Inject
    internal lateinit var componentBuilder: TimeTableComponentBuilder

    @Suppress("LeakingThis")
    private val binding by viewBinding(FragmentTimeTableBinding::bind)

    override val viewImpl: TimeTableViewImpl by viewFrom {
        TimeTableViewImpl(::binding)
    }

    /**
     * ViewModelLazy calls the factory only when the viewModelStore has no TimeTableBinder yet. The
     * router and args given on that first access therefore stay in the binder across configuration
     * changes.
     */
    override val binder: TimeTableBinder by ViewModelLazy(
        TimeTableBinder::class,
        { viewModelStore },
        {
            ViewModelFactory(
                EntryPoints.get(
                    componentBuilder
                        .router(router())
                        .model(getArgs())
                        .build(),
                    FeatureEntryPoint::class.java
                ).binder
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any label other than ShowDialog or ShowDatePicker is ignored.
        observe(binder.labelSubject) { label ->
            when (label) {
                is TimeTableView.UiLabel.ShowDialog -> label.dialogProvider.invoke()
                    .apply {
                        // The dialog targets this fragment with label.requestCode, so its result
                        // comes back here under that code.
                        setTargetFragment(
                            this@TimeTableFragment,
                            label.requestCode
                        )
                    }
                    .show(parentFragmentManager, null)

                is TimeTableView.UiLabel.ShowDatePicker -> {
                    // Selectable range: from the start of today up to ten days ahead
                    val fromCalendar = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0) }
                    val minDate = fromCalendar.time
                    // maxDate keeps the current time of day, so when opened on 3 March the last
                    // selectable day is 13 March.
                    val toCalendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 10) }
                    val maxDate = toCalendar.time
                    // The picked Date is rebuilt as a LocalDate from year and day-of-year in the
                    // default time zone. For example, 5 February is day 36, which gives
                    // LocalDate.ofYearDay(year, 36).
                    showDatePickerDialog(
                        startDate = minDate,
                        endDate = maxDate,
                        onDateSelected = { date ->
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            viewImpl.dispatch(
                                TimeTableStore.Intent.OnDateSelected(
                                    LocalDate.ofYearDay(
                                        calendar[Calendar.YEAR],
                                        calendar[Calendar.DAY_OF_YEAR]
                                    )
                                )
                            )
                        }
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * OnStart, OnResume and OnStop come after the super calls, so the store sees them in the same
     * order as the fragment lifecycle.
     */
    override fun onStart() {
        super.onStart()
        viewImpl.dispatch(TimeTableStore.Intent.OnStart)
    }

    override fun onResume() {
        super.onResume()
        viewImpl.dispatch(TimeTableStore.Intent.OnResume)
    }

    override fun onStop() {
        super.onStop()
        viewImpl.dispatch(TimeTableStore.Intent.OnStop)
    }
}
