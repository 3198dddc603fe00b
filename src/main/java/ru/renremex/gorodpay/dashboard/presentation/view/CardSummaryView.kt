/*
 * Renders one trip-ticket summary card from a CardSummary model inside the inflated
 * card_summary_item layout. populate uses the model's status to choose one of two sub-layouts,
 * fills in the trip count and expiry date, and stores ticketTypeId. setOnTicketClick reads that
 * stored id, so it only has an effect when called after populate. Child views are looked up
 * lazily, after init has inflated the layout.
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

class CardSummaryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr),
    DashboardWidgetPopulate<CardSummaryWidgetModel.CardSummary> {

    /**
     * Captured in populate for the click listener. It is null until populate runs, and while it is
     * null setOnTicketClick attaches nothing.
     */
    private var ticketTypeId: Long? = null

    /**
     * Each lookup runs on first access, which comes after init has inflated the layout. The casts
     * throw if an id resolves to a different view type.
     */
    private val tripWithProgressLayout by unsafeLazy {
        findViewById<View>(R.id.trip_item_layout_with_progress) as ConstraintLayout
    }
    private val tripWithProgressExpireDate by unsafeLazy {
        findViewById<View>(R.id.trip_item_layout_with_progress_expire_date) as TextView
    }
    private val tripWithProgressCount by unsafeLazy {
        findViewById<View>(R.id.trip_item_layout_with_progress_count) as TextView
    }
    private val tripProgress by unsafeLazy {
        findViewById<View>(R.id.trip_item_layout_with_progress_progress) as ProgressBar
    }

    private val tripWithoutProgressLayout by unsafeLazy {
        findViewById<View>(R.id.trip_item_layout_without_progress) as ConstraintLayout
    }
    private val tripWithoutProgressExpireDate by unsafeLazy {
        findViewById<View>(R.id.trip_item_layout_without_progress_expire_date) as TextView
    }
    private val tripWithoutProgressCount by unsafeLazy {
        findViewById<View>(R.id.trip_item_layout_without_progress_count) as TextView
    }

    init {
        // Attaches the inflated children to this view itself, so the lazy findViewById calls
        // search this view's own hierarchy.
        inflate(context, R.layout.card_summary_item, this)
    }

    override fun populate(model: CardSummaryWidgetModel.CardSummary) {
        ticketTypeId = model.ticketTypeId

        // When the status check is true, only the layout without a progress bar is shown.
        // Otherwise the progress variant is shown. The other layout is set GONE so that exactly
        // one is visible.
        if (model.status.toProductStatusLabelVisibility()) {
            tripWithProgressLayout.visibility = View.GONE
            tripWithoutProgressLayout.visibility = View.VISIBLE

            // trip without progress data
            tripWithoutProgressCount.text = if (model.tripLeftCount > 0) {
                resources.getQuantityString(
                    R.plurals.bank_card_details_count_left_plurals,
                    model.tripLeftCount,
                    model.tripLeftCount
                )
            } else {
                model.tripLeftCount.toString()
            }
            // The date is hidden when there is no expiry date, and its text is then set to null.
            tripWithoutProgressExpireDate.visibility = when {
                model.ticketExpireDate != null -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }
            tripWithoutProgressExpireDate.text = model.ticketExpireDate?.getString(resources)
        } else {
            tripWithProgressLayout.visibility = View.VISIBLE
            tripWithoutProgressLayout.visibility = View.GONE

            // trip with progress data
            tripWithProgressCount.text = if (model.tripLeftCount > 0) {
                resources.getQuantityString(
                    R.plurals.bank_card_details_count_left_plurals,
                    model.tripLeftCount,
                    model.tripLeftCount
                )
            } else {
                model.tripLeftCount.toString()
            }
            tripWithProgressExpireDate.visibility = when {
                model.ticketExpireDate != null -> {
                    View.VISIBLE
                }

                else -> {
                    View.GONE
                }
            }
            tripWithProgressExpireDate.text = model.ticketExpireDate?.getString(resources)
            // The bar shows remaining trips against the total: total 10 with 3 left fills it to 3
            // of 10. max is set first so that progress is clamped to the new range rather than the
            // old one.
            tripProgress.max = model.tripTotalCount
            tripProgress.progress = model.tripLeftCount
        }
    }

    fun setOnTicketClick(onTicketClickAction: ((Long) -> Unit)? = null) {
        // The listener captures the id current at call time and passes it to the action. A null
        // action still installs a listener that does nothing.
        ticketTypeId?.let { id ->
            setOnClickListener { onTicketClickAction?.invoke(id) }
        }
    }
}
