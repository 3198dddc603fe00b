/*
 * Shows a money-type card summary in one of two sub-layouts and keeps its ticket type id for click
 * handling. populate picks the layout from the model's status: when
 * toProductStatusLabelVisibility() is false, the variant with a progress bar is shown; otherwise
 * the plain variant is shown, and the other is hidden. setOnTicketClick reads the id that populate
 * stored, so it must be called after populate.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.toProductStatusLabelVisibility
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardSummaryWidgetModel

class CardSummaryMoneyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    DashboardWidgetPopulate<CardSummaryWidgetModel.CardMoneySummary> {

    /**
     * Overwritten on every populate. While it is still null, setOnTicketClick installs nothing.
     */
    private var ticketTypeId: Long? = null

    /**
     * These lookups need the layout inflated in init. Each cast throws if an id is missing or
     * names a different widget type.
     */
    private val moneyWithProgressLayout: ConstraintLayout by unsafeLazy<ConstraintLayout> {
        findViewById<View>(R.id.money_item_layout_with_progress) as ConstraintLayout
    }
    private val moneyWithProgressExpireDate: TextView by unsafeLazy<TextView> {
        findViewById<View>(R.id.money_item_layout_with_progress_expire_date) as TextView
    }
    private val moneyWithProgressSumLeft: TextView by unsafeLazy<TextView> {
        findViewById<View>(R.id.money_item_layout_with_progress_sum_left) as TextView
    }
    private val moneyProgress: ProgressBar by unsafeLazy<ProgressBar> {
        findViewById<View>(R.id.money_item_layout_with_progress_progress) as ProgressBar
    }

    private val moneyWithoutProgressLayout: ConstraintLayout by unsafeLazy<ConstraintLayout> {
        findViewById<View>(R.id.money_item_layout_without_progress) as ConstraintLayout
    }
    private val moneyWithoutProgressExpireDate: TextView by unsafeLazy<TextView> {
        findViewById<View>(R.id.money_item_layout_without_progress_expire_date) as TextView
    }
    private val moneyWithoutProgressSumLeft: TextView by unsafeLazy<TextView> {
        findViewById<View>(R.id.money_item_layout_without_progress_sum_left) as TextView
    }

    init {
        inflate(context, R.layout.card_summary_money_item, this)
    }

    override fun populate(model: CardSummaryWidgetModel.CardMoneySummary) {
        ticketTypeId = model.ticketTypeId

        // Exactly one of the two layouts is visible after each call, so a reused view switches
        // cleanly when the status changes.
        if (!model.status.toProductStatusLabelVisibility()) {
            moneyWithoutProgressLayout.visibility = View.GONE
            moneyWithProgressLayout.visibility = View.VISIBLE
            // The comparison truncates to a whole number, so an amount of 0.5 counts as zero and
            // shows the bare currency string instead of the "left" template.
            moneyWithProgressSumLeft.text = if (model.sumLeft.value.toLong() > 0) {
                context.getString(
                    R.string.bank_card_details_count_left,
                    model.sumLeft.currencyValueString
                )
            } else {
                model.sumLeft.currencyValueString
            }
            // Visibility and text are both reset, so no date from an earlier model stays on
            // screen.
            moneyWithProgressExpireDate.visibility =
                if (model.ticketExpireDate != null) View.VISIBLE else View.GONE
            moneyWithProgressExpireDate.text = model.ticketExpireDate?.getString(resources)
            // Both values are truncated to Int. With a sumTotal of 1000 and a sumLeft of 250, the
            // bar is a quarter full.
            moneyProgress.max = model.sumTotal.value.toInt()
            moneyProgress.progress = model.sumLeft.value.toInt()
        } else {
            moneyWithProgressLayout.visibility = View.GONE
            moneyWithoutProgressLayout.visibility = View.VISIBLE
            moneyWithoutProgressSumLeft.text = if (model.sumLeft.value.toLong() > 0) {
                context.getString(
                    R.string.bank_card_details_count_left,
                    model.sumLeft.currencyValueString
                )
            } else {
                model.sumLeft.currencyValueString
            }
            moneyWithoutProgressExpireDate.visibility =
                if (model.ticketExpireDate != null) View.VISIBLE else View.GONE
            moneyWithoutProgressExpireDate.text = model.ticketExpireDate?.getString(resources)
        }
    }

    /**
     * The id is captured when this is called, so a later populate with a different id keeps the
     * old listener until this is called again. A null action still installs a listener, which does
     * nothing.
     */
    fun setOnTicketClick(onTicketClickAction: ((Long) -> Unit)? = null) {
        ticketTypeId?.let { id ->
            this.setOnClickListener {
                onTicketClickAction?.invoke(id)
            }
        }
    }
}
