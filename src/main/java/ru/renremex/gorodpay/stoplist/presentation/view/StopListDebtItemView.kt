/*
 * Fills one stop-list debt row from a StopListDebtItem. The row is a ConstraintLayout, and its
 * child views are found by id. populate sets the selection icon and whether it shows, a plural
 * line with the trip count and the amount, the date, and an optional payment status with an icon
 * after the text.
 */
package ru.renremex.gorodpay.stoplist.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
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
import ru.renremex.gorodpay.stoplist.R
import ru.renremex.gorodpay.stoplist.presentation.dto.StopListDebtItem

/**
 * Gap in dp between the payment status text and its icon, passed through dp2px before use.
 */
private const val DRAWABLE_PADDING = 4

internal class StopListDebtItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each lookup is deferred through unsafeLazy, and a missing id or a view of another type makes
     * the cast throw on first use.
     */
    private val debtSelection by unsafeLazy { findViewById<View>(R.id.stop_list_debt_selection) as ImageView }
    private val tripsTextView by unsafeLazy { findViewById<View>(R.id.stop_list_debt_trips) as TextView }
    private val dateTextView by unsafeLazy { findViewById<View>(R.id.stop_list_debt_date) as TextView }
    private val paymentTextView by unsafeLazy { findViewById<View>(R.id.stop_list_debt_payment) as AppCompatTextView }

    fun populate(model: StopListDebtItem) {
        debtSelection.setImageResource(model.selectionIconRes)
        // Visibility is set on every call, so a row that is filled again does not keep the
        // selector state of an earlier item.
        debtSelection.visibility =
            if (model.isSelectorVisible) View.VISIBLE else View.GONE

        // tripsCount picks the plural form and also fills the first placeholder, and the spaced
        // amount string fills the second.
        tripsTextView.text = resources.getQuantityString(
            R.plurals.stop_list_rides_plurals,
            model.tripsCount,
            model.tripsCount,
            model.amount.spacedCurrencyValueString
        )
        dateTextView.text = model.dateString

        with(model.paymentStatus) {
            // The status shows only when both the text and the icon are present, and if either is
            // null the whole label is hidden.
            if (text != null && iconRes != null) {
                paymentTextView.visibility = View.VISIBLE
                paymentTextView.setText(text)
                paymentTextView.compoundDrawablePadding = paymentTextView.dp2px(DRAWABLE_PADDING)
                // Only the end (right) slot gets a drawable, sized to its intrinsic bounds.
                paymentTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    getDrawable(iconRes),
                    null
                )
            } else {
                paymentTextView.visibility = View.GONE
            }
        }
    }

    private fun getDrawable(@DrawableRes resId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resId)
    }
}
