/*
 * Binds one ticket card, switching its background, side semicircles, date colour and texts between
 * a train ticket and a QR-code ticket. Child views are found by id on first access, so populate
 * needs the layout holding those ids to be inflated into this view first. Each branch sets the
 * background, both semicircles, the time visibility and the date colour, so reusing the view for
 * the other ticket type swaps all of these.
 */
package ru.renremex.gorodpay.coreui.view.ticketitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.R

class TicketItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The `as` cast throws if the id is missing from the inflated layout or belongs to a view of
     * another type.
     */
    private val dispatchDate: TextView by unsafeLazy { findViewById<View>(R.id.dispatch_date) as TextView }
    private val dispatchTime: TextView by unsafeLazy { findViewById<View>(R.id.dispatch_time) as TextView }
    private val description: TextView by unsafeLazy { findViewById<View>(R.id.ticket_description) as TextView }
    private val container: ConstraintLayout by unsafeLazy { findViewById<View>(R.id.ticket_container) as ConstraintLayout }
    private val semicircleLeft: ImageView by unsafeLazy { findViewById<View>(R.id.ticket_left_semicircle) as ImageView }
    private val semicircleRight: ImageView by unsafeLazy { findViewById<View>(R.id.ticket_right_semicircle) as ImageView }

    fun populate(model: TicketItem) {
        when (model) {
            is TicketItem.TrainTicketItem -> {
                container.isEnabled = true
                container.setBackgroundResource(R.drawable.background_active_ticket_item)
                semicircleLeft.setImageResource(R.drawable.semicircle_active_dashboard_ticket)
                semicircleRight.setImageResource(R.drawable.semicircle_active_dashboard_ticket)
                // INVISIBLE, unlike GONE, keeps the time view's space in the layout while hiding
                // it.
                dispatchTime.visibility = View.INVISIBLE
                dispatchDate.text = model.dispatchDate.getString(context)
                dispatchDate.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_secondary))
                description.text = model.arrivalStation.getString(context)
            }
            is TicketItem.QrCodeTicketItem -> {
                // The enabled state comes from the model only in the QR-code branch.
                container.isEnabled = model.isEnabled
                container.setBackgroundResource(R.drawable.background_qr_code_active_ticket_item)
                semicircleLeft.setImageResource(R.drawable.semicircle_qr_code_active_dashboard_ticket)
                semicircleRight.setImageResource(R.drawable.semicircle_qr_code_active_dashboard_ticket)
                // Shown again here because a view last bound to a train ticket still has the time
                // set to INVISIBLE.
                dispatchTime.visibility = View.VISIBLE
                dispatchDate.text = model.dispatchDate.getString(context)
                // The date uses the primary text colour here and the secondary colour for train
                // tickets.
                dispatchDate.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
                dispatchTime.text = model.dispatchTime.getString(context)
                description.text = model.description.getString(context)
            }
        }
    }
}
