/*
 * A collapsible dashboard panel with a title and a horizontal list of add-card banners, tickets
 * and action buttons. render sets the title and submits the items to a diffing recycler. The
 * recycler's row binders send clicks to callbacks held in private fields. The setOn... methods
 * replace those fields, and because the binders read the fields when a click happens, callbacks
 * set after binding still work. setOnExpandIconClick must be called before the header can toggle
 * the panel.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.HorizontalSpacingDecoration
import ru.renremex.gorodpay.coreui.view.ticketitem.TicketItem
import ru.renremex.gorodpay.coreui.view.ticketitem.TicketItemView
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.AddCardBannerItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.DashboardTicketButtonItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.DashboardTicketButtonType

class TicketInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attributeSet, defStyleAttr) {

    /**
     * The callbacks default to no-ops, so clicks made before a setter is called do nothing.
     */
    private var onBuyTrainTicketButtonClicked: () -> Unit = {}
    private var onBuyQrCodeTicketButtonClicked: () -> Unit = {}
    private var onQrCodeHistoryButtonClicked: () -> Unit = {}
    /**
     * The pair is the train ticket's id and its orderId.
     */
    private var onTrainTicketClicked: (Pair<String, Int>) -> Unit = { }
    private var onQrCodeTicketClicked: (Long?) -> Unit = { }

    /**
     * These views are looked up on first use, which must come after the inflate call in init,
     * because before that this layout has no children.
     */
    private val expandedContainer: LinearLayoutCompat by unsafeLazy {
        findViewById<View>(R.id.dashboard_ticket_info_view_layout) as LinearLayoutCompat
    }

    private val titleView: TextView by unsafeLazy {
        findViewById<View>(R.id.dashboard_ticket_info_view_title) as TextView
    }

    private val expandIcon: ImageView by unsafeLazy {
        findViewById<View>(R.id.dashboard_ticket_info_view_icon) as ImageView
    }

    private val expandLayout: LinearLayoutCompat by unsafeLazy {
        findViewById<View>(R.id.dashboard_ticket_info_view_expanded_layout) as LinearLayoutCompat
    }

    private val recyclerView: RecyclerView by unsafeLazy {
        findViewById<View>(R.id.dashboard_ticket_info_view_expanded_recycler) as RecyclerView
    }

    /**
     * Each row binder matches one item type to its layout, so render may only submit
     * AddCardBannerItem, TicketItem or DashboardTicketButtonItem entries.
     */
    private val recycler by unsafeLazy {
        Recycler.create(
            recyclerView,
            diffUtilCallback = SimpleDiffUtilItemCallback(),
        ) {
            row<AddCardBannerView, AddCardBannerItem>(R.layout.add_card_banner_item, { item ->
                val view = this
                view.setOnAddButtonClick { onBuyQrCodeTicketButtonClicked() }
                view.populate(item)
            })
            // Only train and QR-code tickets get a click listener; any other TicketItem is
            // populated without one.
            row<TicketItemView, TicketItem>(R.layout.ticket_item_view, { item ->
                val view = this
                if (item is TicketItem.TrainTicketItem) {
                    view.setThrottleClickListener {
                        onTrainTicketClicked(item.id to item.orderId)
                    }
                } else if (item is TicketItem.QrCodeTicketItem) {
                    view.setThrottleClickListener {
                        onQrCodeTicketClicked(item.id)
                    }
                }
                view.populate(item)
            })
            row<DashboardTicketButtonItemView, DashboardTicketButtonItem>(
                R.layout.dashboard_ticket_button_item_view, { item ->
                val view = this
                when (item.buttonType) {
                    // Every other button type gets no listener, so tapping it does nothing.
                    DashboardTicketButtonType.BUY_TRAIN_TICKET -> {
                        view.setThrottleClickListener {
                            onBuyTrainTicketButtonClicked()
                        }
                    }
                    DashboardTicketButtonType.BUY_QR_CODE_TICKET -> {
                        view.setThrottleClickListener {
                            onBuyQrCodeTicketButtonClicked()
                        }
                    }
                    DashboardTicketButtonType.QR_CODE_HISTORY -> {
                        view.setThrottleClickListener {
                            onQrCodeHistoryButtonClicked()
                        }
                    }
                    else -> {}
                }
                view.populate(item)
            })
        }
    }

    /**
     * The panel starts expanded, so the first header tap collapses it.
     */
    private var isExpanded = true

    init {
        // Inflating first gives the lazy lookups a view tree to search, recyclerView included.
        inflate(context, R.layout.ticket_info_view, this)
        // The spacing values are converted from dp to pixels, so the gaps keep their size across
        // screen densities.
        recyclerView.addItemDecoration(
            HorizontalSpacingDecoration(dp2px(6), dp2px(16))
        )
    }

    /**
     * The title is resolved against this view's context each time, and submitData diffs the new
     * list against the current one.
     */
    fun render(items: List<BaseListItem>, title: ResourceString) {
        titleView.text = title.getString(context)
        recycler.submitData(items)
    }

    fun setOnExpandIconClick(eventListener: () -> Unit) {
        expandLayout.setOnClickListener {
            // The flag is flipped before the branch, so isExpanded always holds the state the tap
            // leads to. eventListener runs only when the panel expands.
            isExpanded = !isExpanded
            if (isExpanded) {
                eventListener()
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
                animation.setAnimationListener(animationDownListener)
                expandedContainer.startAnimation(animation)
                expandIcon.animate().rotation(0.0f)
                // Visibility is set right after the slide starts, and animationDownListener sets
                // it again when the animation begins.
                expandedContainer.visibility = View.VISIBLE
            } else {
                val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
                animation.setAnimationListener(animationUpListener)
                expandedContainer.startAnimation(animation)
                expandIcon.animate().rotation(180.0f)
                // animationUpListener sets GONE again once the slide-up ends.
                expandedContainer.visibility = View.GONE
            }
        }
    }

    fun setOnBuyTrainTicketButtonClicked(onClick: () -> Unit) {
        onBuyTrainTicketButtonClicked = onClick
    }

    fun setOnBuyQrCodeTicketButtonClicked(onClick: () -> Unit) {
        onBuyQrCodeTicketButtonClicked = onClick
    }

    fun setOnQrCodeHistoryButtonClicked(onClick: () -> Unit) {
        onQrCodeHistoryButtonClicked = onClick
    }

    fun setOnTrainTicketClicked(onClick: (Pair<String, Int>) -> Unit) {
        onTrainTicketClicked = onClick
    }

    fun setOnQrCodeTicketClicked(onClick: (Long?) -> Unit) {
        onQrCodeTicketClicked = onClick
    }

    /**
     * These listeners are initialised after init runs. They are used only by header taps, which
     * happen after construction, so they are never null when read.
     */
    private val animationUpListener = object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {}

        override fun onAnimationEnd(p0: Animation?) {
            expandedContainer.visibility = View.GONE
        }

        override fun onAnimationRepeat(p0: Animation?) {}
    }

    private val animationDownListener = object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
            expandedContainer.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(p0: Animation?) {}

        override fun onAnimationRepeat(p0: Animation?) {}
    }
}
