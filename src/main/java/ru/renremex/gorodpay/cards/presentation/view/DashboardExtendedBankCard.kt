/*
 * Shows a bank card with an expandable list of prepaid tickets beneath it. populate sets state at
 * once: it fills the card info, replaces the rows with one per ticket, and snaps the container and
 * arrow icon to expanded or collapsed. populateExtendedBankCardPayload animates the same switch,
 * and the two listeners set the container's visibility at the right moment. The expanded state
 * comes only from the item's isExpanded flag.
 */
package ru.renremex.gorodpay.cards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.databinding.DashboardExpandedItemBinding
import ru.renremex.gorodpay.cards.domain.bankcards.AccountingTicketType
import ru.renremex.gorodpay.cards.domain.bankcards.PrepaidTicket
import ru.renremex.gorodpay.cards.presentation.recycler.DashboardExtendedBankCardItem
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat

class DashboardExtendedBankCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val cardInfoContainer: LinearLayout by unsafeLazy { findViewById<View>(R.id.dashboard_extended_bank_card_container) as LinearLayout }
    private val cardInfoLayout: CardInfoView by unsafeLazy { findViewById<View>(R.id.card_info_layout) as CardInfoView }
    private val expandedContainer: LinearLayout by unsafeLazy { findViewById<View>(R.id.dashboard_extended_bank_card_tickets_container) as LinearLayout }
    private val expandedGroupIcon: ImageView by unsafeLazy { findViewById<View>(R.id.dashboard_extended_bank_card_expanded_group_icon) as ImageView }
    /**
     * On collapse the container stays visible while it slides up and is set to GONE only when the
     * animation ends.
     */
    private val animationUpListener = object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {}

        override fun onAnimationEnd(p0: Animation?) {
            expandedContainer.visibility = View.GONE
        }

        override fun onAnimationRepeat(p0: Animation?) {}

    }
    /**
     * On expand the container must be visible as the slide starts, or nothing would be drawn
     * during the animation.
     */
    private val animationDownListener = object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
            expandedContainer.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(p0: Animation?) {}

        override fun onAnimationRepeat(p0: Animation?) {}

    }

    fun populate(model: DashboardExtendedBankCardItem) {
        cardInfoLayout.populate(model.cardInfo)
        expandedContainer.removeAllViews()
        if (model.prepaidTickets.isNotEmpty()) {
            setTickets(model.prepaidTickets)
        }
        if (model.isExpanded) {
            expandedGroupIcon.rotation = 0f
            expandedContainer.visibility = View.VISIBLE
        } else {
            expandedGroupIcon.rotation = EXPANDED_ICON_ROTATION_ANGLE
            expandedContainer.visibility = View.GONE
        }
        // With no tickets the icon is hidden, so an empty list offers no expand control.
        expandedGroupIcon.visibility =
            if (model.prepaidTickets.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Reads only isExpanded and leaves the card info and ticket rows as populate set them.
     */
    fun populateExtendedBankCardPayload(model: DashboardExtendedBankCardItem) {
        if (model.isExpanded) {
            val slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
            slideDownAnimation.setAnimationListener(animationDownListener)
            expandedContainer.startAnimation(slideDownAnimation)
            expandedGroupIcon.animate().rotation(0f)
        } else {
            val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
            slideUpAnimation.setAnimationListener(animationUpListener)
            expandedContainer.startAnimation(slideUpAnimation)
            expandedGroupIcon.animate().rotation(EXPANDED_ICON_ROTATION_ANGLE)
        }
    }

    /**
     * Inflates one DashboardExpandedItemBinding per ticket and appends its root to the container
     * in list order.
     */
    private fun setTickets(tickets: List<PrepaidTicket>) {
        tickets.forEach {
            val binding = DashboardExpandedItemBinding.inflate(LayoutInflater.from(context))
            binding.run {
                populate(it)
            }
            expandedContainer.addView(binding.root)
        }
    }

    fun setOnCardClick(action: () -> Unit) {
        cardInfoContainer.setOnClickListener {
            action()
        }
    }

    /**
     * The callback decides the new state; this view changes only on the next populate or payload
     * call.
     */
    fun setOnExpandIconClick(action: () -> Unit) {
        expandedGroupIcon.setOnClickListener {
            action()
        }
    }
}

/**
 * Fills one ticket row. The name is hidden when it is null, and the expiry caption is hidden when
 * the formatted date is empty.
 */
private fun DashboardExpandedItemBinding.populate(model: PrepaidTicket) {
    val context = root.context
    itemImage.setImageResource(R.drawable.ic_product_gpb)
    with(itemName) {
        visibility =
            if (model.prepaidTicketName != null) View.VISIBLE
            else View.GONE
        text = model.prepaidTicketName
    }
    with(itemExpireDate) {
        // A null formatted date becomes an empty string, which hides the row, though the caption
        // text is still set.
        val date = model.expiredDate.toCustomFormat("d MMMM yyyy") ?: ""
        visibility = if (date.isNotEmpty()) View.VISIBLE else View.GONE
        text = context.getString(R.string.bank_card_ticket_count_left_expired_caption, date)
    }
    val isUnlimited = model.accountingType == AccountingTicketType.UNLIMITED
    // The first matching case wins, so an UNLIMITED ticket shows the unlimited text even when
    // counts are present. For example, tripTotal 10 with tripCount 3 shows 7 in the count-left
    // string.
    itemDescription.text = when {
        isUnlimited -> context.getString(R.string.bank_card_ticket_unlimited)
        model.tripCount != null && model.tripTotal != null ->
            context.getString(
                R.string.bank_card_ticket_count_left,
                model.tripTotal?.minus(model.tripCount!!).toString()
            )
        // Reached only when tripCount or tripTotal is null; the sumTotal minus sumSpent
        // difference is formatted by getValueString.
        model.sumTotal != null && model.sumSpent  != null ->
            context.getString(
                R.string.bank_card_ticket_count_left,
                (model.sumTotal!! - model.sumSpent!!).getValueString()
            )
        else -> null
    }
}
