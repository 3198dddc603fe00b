/*
 * Row view that shows one option's title and a radio icon reflecting whether it is selected.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.common.R
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class CaseItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Children are looked up on first access, so the layout must already be inflated before
     * populate runs.
     */
    private val caseTitleTextView: TextView by unsafeLazy { findViewById(R.id.case_title) }

    private val caseIsChecked: ImageView by unsafeLazy { findViewById(R.id.case_checked) }


    fun populate(model: CaseItem) {
        caseTitleTextView.text = model.title
        // The icon is set on every call, so a recycled view that showed a selected row is reset
        // when bound to an unselected one.
        val icRadioButtonChecked = if (model.selected) R.drawable.ic_radio_button_checked
        else R.drawable.ic_radio_button_unchecked
        caseIsChecked.setImageResource(icRadioButtonChecked)


    }
}
