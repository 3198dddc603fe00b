/*
 * Holds timing values in milliseconds for the ticket item animation.
 * Binds one train-ticket card to a TicketDetailsItem, switching between a compact layout (route,
 * times, train, price, small barcode) and an expanded full-size barcode layout. populate reads
 * item.isExpanded and cross-fades between the two sets of views, then fills in the texts for
 * whichever layout is showing. The expanded state lives only in the item, so the owner must pass
 * an updated item to populate again to toggle the layout. Screen brightness is tied to the state:
 * the window goes to full brightness while the barcode is expanded and returns to the system
 * setting when collapsed.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails.items

import android.app.Activity
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.textviewutils.setSpannableText
import ru.renremex.gorodpay.coreui.view.button.ActionButton
import ru.renremex.gorodpay.trainticket.R

private const val ANIMATION_OFFSET = 150L
private const val ANIMATION_DURATION = 300L

/**
 * Card view whose children are looked up by id from the card's own hierarchy, so the layout
 * holding these ids must already be inflated into the card before populate or any setter touches
 * them.
 */
class TicketDetailsItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr) {

    private val headerContainer: FrameLayout by unsafeLazy { findViewById(R.id.header_container) }
    private val headerTicketId: TextView by unsafeLazy { findViewById(R.id.ticket_id) }

    private val ticketInfoContainer: LinearLayout by unsafeLazy { findViewById(R.id.ticket_info_container) }
    private val fromToText: TextView by unsafeLazy { findViewById(R.id.from_to_text) }
    private val ticketTypeText: TextView by unsafeLazy { findViewById(R.id.ticket_type_text) }
    private val ticketPriceText: TextView by unsafeLazy { findViewById(R.id.ticket_price_text) }
    private val dateText: TextView by unsafeLazy { findViewById(R.id.date_text) }
    private val dispatchTimeText: TextView by unsafeLazy { findViewById(R.id.dispatch_time_text) }
    private val arrivalTimeText: TextView by unsafeLazy { findViewById(R.id.arrival_time_text) }
    private val trainTypeText: TextView by unsafeLazy { findViewById(R.id.train_type_text) }

    private val dashedLine: FrameLayout by unsafeLazy { findViewById(R.id.dashed_line) }

    private val ticketInfoQrContainer: LinearLayout by unsafeLazy { findViewById(R.id.ticket_info_qr_container) }
    private val validUntilText: TextView by unsafeLazy { findViewById(R.id.valid_until_text) }
    private val qrImageRollUp: BarCodeView by unsafeLazy { findViewById(R.id.qr_image_roll_up) }
    private val ticketExpiredText: TextView by unsafeLazy { findViewById(R.id.ticket_expired_text) }

    private val expandedQrImageContainer: ConstraintLayout by unsafeLazy { findViewById(R.id.expanded_qr_image_container) }
    private val expandedFromToText: TextView by unsafeLazy { findViewById(R.id.expanded_from_to_text) }
    private val expandedValidUntilText: TextView by unsafeLazy { findViewById(R.id.expanded_valid_until_text) }
    private val expandedQrImage: BarCodeView by unsafeLazy { findViewById(R.id.expanded_qr_image) }

    private val actionExpand: ActionButton by unsafeLazy { findViewById(R.id.action_expand) }

    private val watchRouteText: TextView by unsafeLazy { findViewById(R.id.watch_route_text) }

    /**
     * Takes the Activity only so that setBright can change its window brightness. Every call
     * restarts the fade animations, even when the state has not changed.
     */
    internal fun populate(item: TicketDetailsItem, activity: Activity) {
        headerTicketId.text =
            ResourceString.Mask(R.string.ticket_details_id, item.ticketDetails.orderId.value).getString(
                context
            )
        // Active tickets get the accent header colour and inactive ones get the neutral elements
        // colour.
        headerContainer.setBackgroundResource(
            if (item.ticketDetails.isActive) R.color.gpb_text_accent else R.color.gpb_elements_three
        )

        if (item.isExpanded) {
            // Fading only changes alpha, so this container has to be made VISIBLE again here. The
            // collapse branch leaves it GONE when its fade-out ends.
            expandedQrImageContainer.visibility = View.VISIBLE
            expandedQrImage.visibility = View.VISIBLE
            actionExpand.visibility = View.VISIBLE
            ticketExpiredText.visibility = View.GONE

            // The route link is disabled only when the fade-out ends, so it stays clickable for
            // the 300 ms of the fade. The collapse branch re-enables it right away.
            ticketInfoContainer.animateFadeOut(onEnd = {
                watchRouteText.isEnabled = false
            })
            ticketInfoQrContainer.animateFadeOut()
            dashedLine.animateFadeOut()
            // With the 150 ms delay and 300 ms duration, the outgoing views fade from 0 to 300 ms
            // and this one fades in from 150 to 450 ms, so the two overlap by half.
            expandedQrImageContainer.animateFadeIn(delay = ANIMATION_OFFSET)

            actionExpand.setText(resources.getString(R.string.ticket_details_collapse_barcode))

            // A null validUntil clears the label instead of leaving the text from the last call.
            expandedValidUntilText.text = item.ticketDetails.validUntil?.getString(resources) ?: ""
            expandedFromToText.text = item.ticketDetails.routeName.getString(resources)
            expandedQrImage.populate(item.ticketDetails.qrCode, 90f)

            setBright(activity, true)
        } else {
            watchRouteText.isEnabled = true
            ticketInfoContainer.animateFadeIn(delay = ANIMATION_OFFSET)
            ticketInfoQrContainer.animateFadeIn(delay = ANIMATION_OFFSET)
            dashedLine.animateFadeIn(delay = ANIMATION_OFFSET)
            expandedQrImageContainer.animateFadeOut(onEnd = {
                expandedQrImageContainer.visibility = View.GONE
                expandedQrImage.visibility = View.GONE
            })

            dateText.text = item.ticketDetails.date.getString(resources)
            dispatchTimeText.text = item.ticketDetails.dispatchTime.getString(resources)
            arrivalTimeText.text = item.ticketDetails.arrivalTime.getString(resources)
            fromToText.text = item.ticketDetails.routeName.getString(resources)
            // Colours only the textToHighlight part of the train name, using the secondary colour
            // when isDefaultTextHighlight is set and the attention colour otherwise.
            trainTypeText.setSpannableText(
                item.ticketDetails.trainName.getString(context),
                item.ticketDetails.textToHighlight,
                ForegroundColorSpan(
                    if (item.ticketDetails.isDefaultTextHighlight) {
                        context.getColor(R.color.gpb_text_secondary)
                    } else {
                        context.getColor(R.color.gpb_text_attention)
                    }
                )
            )
            ticketTypeText.text = item.ticketDetails.ticketType.getString(resources)
            ticketPriceText.text = item.ticketDetails.price.getString(resources)

            // A ticket without a QR code shows the expired message, and both the small barcode and
            // the expand button are hidden.
            if (item.ticketDetails.qrCode != null) {
                ticketInfoQrContainer.visibility = View.VISIBLE
                actionExpand.visibility = View.VISIBLE
                qrImageRollUp.visibility = View.VISIBLE
                ticketExpiredText.visibility = View.GONE

                // A null validUntil clears the validity label, and the expand-button label is
                // always reset to the expand text.
                validUntilText.text = item.ticketDetails.validUntil?.getString(resources) ?: ""
                actionExpand.setText(resources.getString(R.string.ticket_details_expand_to_full_screen))
                qrImageRollUp.populate(item.ticketDetails.qrCode)

                // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system or user setting.
                setBright(activity, false)
            } else {
                ticketInfoQrContainer.visibility = View.GONE
                actionExpand.visibility = View.GONE
                ticketExpiredText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Animates alpha only and never changes visibility, so a faded view still takes up layout
     * space. Callers use onEnd to hide or disable views once the 300 ms fade finishes.
     */
    private fun View.animateFadeOut(onEnd: () -> Unit = {}, delay: Long = 0L) {
        animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
            .setStartDelay(delay)
            .withEndAction { onEnd.invoke() }
    }

    /**
     * Views that are GONE stay invisible here, because only alpha is raised to 1.
     */
    private fun View.animateFadeIn(onEnd: () -> Unit = {}, delay: Long = 0L) {
        animate()
            .alpha(1f)
            .setDuration(ANIMATION_DURATION)
            .setStartDelay(delay)
            .withEndAction { onEnd.invoke() }
    }

    /**
     * The view does not toggle itself. The listener is expected to flip isExpanded and call
     * populate again.
     */
    fun setOnExpandClick(listener: () -> Unit) {
        actionExpand.setOnClickAction { listener.invoke() }
    }

    fun setOnWatchRouteClick(listener: () -> Unit) {
        watchRouteText.setOnClickListener { listener.invoke() }
    }

    /**
     * with(listener) makes this the listener, so one callback serves both the small and the
     * expanded barcode.
     */
    fun setValidationBarCodeClick(listener: () -> Unit) = with(listener) {
        qrImageRollUp.setValidationBarcodeClick(this)
        expandedQrImage.setValidationBarcodeClick(this)
    }

    /**
     * Read-modify-write: the window's attributes are copied out, changed, and assigned back,
     * because the window applies changes only on that assignment. A value of 1f is the maximum of
     * the 0–1 brightness range.
     */
    private fun setBright(activity: Activity, isFull: Boolean) {
        val layout = activity.window.attributes
        layout.screenBrightness = if (isFull) 1f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = layout
    }
}
