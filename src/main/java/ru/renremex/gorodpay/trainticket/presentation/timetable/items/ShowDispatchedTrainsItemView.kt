/*
 * Draws the dispatched trains toggle row. populate sets the title text from the model's expanded
 * flag, and onDispatchedTrainsClick sends taps on the title to a callback the caller supplies.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable.items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.trainticket.R

class ShowDispatchedTrainsItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Looked up by id inside this layout; the cast throws if that view is missing or is not a
     * TextView.
     */
    private val title by unsafeLazy {
        findViewById<View>(R.id.show_dispatched_trains) as TextView
    }

    fun populate(model: ShowDispatchedTrainsItem) {
        title.setText(
            if (model.expanded)
                R.string.timetable_hide_dispatched_trains
            else
                R.string.timetable_show_dispatched_trains
        )
    }

    /**
     * setOnClickListener replaces any earlier listener, so only the last callback passed is
     * called.
     */
    fun onDispatchedTrainsClick(onClick: () -> Unit) {
        title.setOnClickListener { onClick() }
    }
}
