/*
 * Shows one transport card on the dashboard with a collapsible list of its tariffs underneath. A
 * host binds it with populate for a full bind or with populateExtendedPayload to update an item
 * already on screen. Both fill the card info, append rows for tariffs not yet shown, and set the
 * expand icon and the tariff container from model.isExpanded; the second one also animates the
 * change. populate first drops the rows of the card bound before, and tariffIdes keeps its
 * contents across payload updates, so each tariff id gets a row only once per card. Click handling
 * comes in as lambdas through setOnCardClick and setOnExpandIconClick.
 */
package ru.renremex.gorodpay.cards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.databinding.DashboardExpandedItemBinding
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.presentation.recycler.DashboardExtendedTransportCardItem
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class DashboardExtendedTransportCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Child views are looked up on first access, so the layout holding these ids must already be
     * inside this view before any method here runs.
     */
    private val cardInfoContainer: LinearLayout by unsafeLazy {
        findViewById(R.id.dashboard_extended_transport_card_container)
    }
    private val cardInfoLayout: CardInfoView by unsafeLazy {
        findViewById(R.id.card_info_layout)
    }

    private val expandedContainer: LinearLayout by unsafeLazy {
        findViewById(R.id.dashboard_extended_transport_card_tariffs_container)
    }

    private val expandedGroupIcon: ImageView by unsafeLazy {
        findViewById(R.id.dashboard_extended_transport_card_expanded_group_icon)
    }

    /**
     * Collapse listener: hides the tariff container only after the slide-up ends, so the rows stay
     * visible while they slide out.
     */
    private val animationUpListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) {
            expandedContainer.isVisible = false
        }

        override fun onAnimationRepeat(animation: Animation?) = Unit
    }

    /**
     * Expand listener: shows the container as the slide-down starts, so the rows are on screen for
     * the whole animation.
     */
    private val animationDownListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            expandedContainer.isVisible = true
        }

        override fun onAnimationEnd(animation: Animation?) = Unit

        override fun onAnimationRepeat(animation: Animation?) = Unit
    }

    // Ids of tariffs whose rows are already in the expanded container
    private var tariffIdes: MutableList<String> = ArrayList()

    /**
     * Sets the final state without animation. The icon sits at 0 degrees when expanded and at
     * EXPANDED_ICON_ROTATION_ANGLE (180) when collapsed. It is hidden when the tariff list is null
     * or empty, so there is nothing to expand.
     */
    fun populate(model: DashboardExtendedTransportCardItem) {
        cardInfoLayout.populate(model.cardInfo)
        // A recycled view may hold the rows of another card, so they go first.
        expandedContainer.removeAllViews()
        tariffIdes.clear()
        if (!model.tariffs.isNullOrEmpty()) setTariffs(model.tariffs)
        if (model.isExpanded) {
            expandedGroupIcon.rotation = 0f
            expandedContainer.isVisible = true
        } else {
            expandedGroupIcon.rotation = EXPANDED_ICON_ROTATION_ANGLE
            expandedContainer.isGone = true
        }
        expandedGroupIcon.isVisible = !model.tariffs.isNullOrEmpty()
    }

    /**
     * Does the same bind as populate but animates the change: the container slides and the icon
     * rotates toward 0 or 180 degrees instead of jumping there.
     */
    fun populateExtendedPayload(model: DashboardExtendedTransportCardItem) {
        cardInfoLayout.populate(model.cardInfo)
        if (!model.tariffs.isNullOrEmpty()) setTariffs(model.tariffs)
        expandedGroupIcon.isVisible = !model.tariffs.isNullOrEmpty()

        if (model.isExpanded) {
            AnimationUtils.loadAnimation(context, R.anim.slide_down).also {
                it.setAnimationListener(animationDownListener)
                expandedContainer.startAnimation(it)
            }
            expandedGroupIcon.animate().rotation(0f)
            expandedContainer.isVisible = true
        } else {
            AnimationUtils.loadAnimation(context, R.anim.slide_up).also {
                it.setAnimationListener(animationUpListener)
                expandedContainer.startAnimation(it)
            }
            expandedGroupIcon.animate().rotation(EXPANDED_ICON_ROTATION_ANGLE)
        }
    }

    /**
     * Adds one inflated row for each tariff whose id is not yet in tariffIdes, in list order. Ids
     * already present are skipped, so binding the same list again adds nothing and existing rows
     * are not refilled.
     */
    private fun setTariffs(tariffs: List<TypedTariff>) {
        tariffs.forEach { tariff ->
            if (!tariffIdes.contains(tariff.tariffId)) {
                tariffIdes.add(tariff.tariffId)
                DashboardExpandedItemBinding.inflate(LayoutInflater.from(context))
                    .apply { populate(tariff) }
                    .also { expandedContainer.addView(it.root) }
            }
        }
    }

    /**
     * The action runs on every tap of the card info container, and a later call replaces the
     * earlier listener.
     */
    fun setOnCardClick(action: () -> Unit) {
        cardInfoContainer.setOnClickListener { action() }
    }

    /**
     * The action runs on every tap of the expand icon; the host decides what expanding means and
     * rebinds with the new isExpanded.
     */
    fun setOnExpandIconClick(action: () -> Unit) {
        expandedGroupIcon.setOnClickListener { action() }
    }
}
