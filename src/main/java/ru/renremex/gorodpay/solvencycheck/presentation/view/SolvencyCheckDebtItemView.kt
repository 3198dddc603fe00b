/*
 * Fills one debt row layout from a SolvencyCheckDebtItem. Child views are found by id when first
 * used. populate then copies the model into them, toggling the selector and status views per item.
 * It must run only once the layout's children exist.
 */
package ru.renremex.gorodpay.solvencycheck.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.solvencycheck.R
import ru.renremex.gorodpay.solvencycheck.presentation.dto.SolvencyCheckDebtItem

/**
 * The gap in dp between the status text and its icon, turned into pixels before use.
 */
private const val DRAWABLE_PADDING = 4

class SolvencyCheckDebtItemView @JvmOverloads constructor (
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * A missing id makes findViewById return null, and the cast then throws.
     */
    private val debtSelection by unsafeLazy { findViewById<View>(R.id.solvency_check_debt_selection) as ImageView }
    private val tripsTextView: TextView by unsafeLazy { findViewById<View>(R.id.solvency_check_debt_trips) as TextView }
    private val dateTextView: TextView by unsafeLazy { findViewById<View>(R.id.solvency_check_debt_date) as TextView }
    private val statusTextView: AppCompatTextView by unsafeLazy { findViewById<View>(R.id.solvency_check_status) as AppCompatTextView }

    fun populate(model: SolvencyCheckDebtItem) {
        debtSelection.setImageResource(model.selectionIconRes)
        debtSelection.visibility = if (model.isSelectorVisible) VISIBLE else GONE
        // tripsCount selects the plural form, and the count and the spaced amount string fill it.
        // For example, 3 trips picks the form for 3 and prints both values.
        tripsTextView.text = resources.getQuantityString(
            R.plurals.check_solvency_trips_plurals,
            model.tripsCount,
            model.tripsCount,
            model.amount.spacedCurrencyValueString
        )
        dateTextView.text = model.dateString
        // The status is shown only when both text and icon are present. Otherwise it is hidden, so
        // no earlier status remains.
        if (model.status.statusText != null && model.status.iconRes != null) {
            statusTextView.run {
                visibility = VISIBLE
                setText(model.status.statusText!!)
                compoundDrawablePadding = dp2px(DRAWABLE_PADDING)
                // The icon goes at the end side of the text, sized to its own bounds.
                setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(model.status.iconRes!!), null)
            }
        } else statusTextView.visibility = GONE
    }

    private fun getDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(context, id)
}
