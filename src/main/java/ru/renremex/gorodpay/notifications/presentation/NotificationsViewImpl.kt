/*
 * Shows the notifications screen from a store model and turns user gestures into store intents. A
 * lazily built Recycler maps four row types (notification, date separator, progress row and
 * header) to layouts, and its bind callbacks dispatch intents. The init block wires back
 * navigation, scroll-to-end, retry and pull-to-refresh to intents once, at construction. Each
 * render pushes the full item list to the recycler, then sets the list, loaders, refresh gesture
 * and empty view from the model.
 */
package ru.renremex.gorodpay.notifications.presentation

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.dravotra.mvi.backpress.BindingBackView
import com.google.android.material.button.MaterialButton
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.recyclerviewutils.doOnScrollToEnd
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.notifications.R
import ru.renremex.gorodpay.notifications.databinding.FragmentNotificationsBinding
import ru.renremex.gorodpay.notifications.domain.NotificationsStore
import ru.renremex.gorodpay.notifications.presentation.items.NotificationDateItem
import ru.renremex.gorodpay.notifications.presentation.items.NotificationDiffUtilCallback
import ru.renremex.gorodpay.notifications.presentation.items.NotificationItem
import ru.renremex.gorodpay.notifications.presentation.items.NotificationsHeaderListItem
import ru.renremex.gorodpay.notifications.presentation.items.populate
import ru.renremex.gorodpay.notifications.presentation.items.setOnMarkAllReadButtonClick

/**
 * Отступ между элементами списка уведомлений (в dp).
 */
private const val NOTIFICATIONS_SPACING_DP = 12

class NotificationsViewImpl(
    binding: () -> FragmentNotificationsBinding
) : BindingBackView<FragmentNotificationsBinding, NotificationsView.Model, NotificationsStore.Intent>(
    binding
), NotificationsView {

    /**
     * Lazy, so the binding supplier is first called when init touches the views.
     */
    private val viewBinding by unsafeLazy(binding)

    override val onBackPressedEvent: NotificationsStore.Intent.OnBackPressed = NotificationsStore.Intent.OnBackPressed

    /**
     * The suppression covers casting the diff callback to an item callback over BaseListItem,
     * which the generic type check cannot verify.
     */
    @Suppress("UNCHECKED_CAST")
    private val recycler by unsafeLazy {
        Recycler(
            viewBinding.recyclerView,
            RecyclerConfig().apply {
                row<ConstraintLayout, NotificationItem>(
                    R.layout.item_notification,
                    populateAction = { item ->
                        setThrottleClickListener {
                            dispatch(
                                NotificationsStore.Intent.OnNotificationClicked(
                                    item.id
                                )
                            )
                        }
                        populate(item)
                    }
                )
                row<FrameLayout, NotificationDateItem>(
                    R.layout.item_notification_date,
                    populateAction = { item -> populate(item) }
                )
                // The progress row carries no data, so it only inflates its layout and has no
                // populate callback.
                row(R.layout.item_list_progress)

                row<MaterialButton, NotificationsHeaderListItem>(
                    R.layout.item_notifications_header,
                    populateAction = { _ ->
                        setOnMarkAllReadButtonClick {
                            dispatch(NotificationsStore.Intent.OnMarkAllReadClicked)
                        }
                    }
                )
            }.rows,
            NotificationDiffUtilCallback() as DiffUtil.ItemCallback<BaseListItem>,
            null
        )
    }

    init {
        viewBinding.toolbar.setNavigationOnClickListener { dispatchBackPressed() }

        viewBinding.recyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(
                context.dp2px(NOTIFICATIONS_SPACING_DP),
                context.dp2px(NOTIFICATIONS_SPACING_DP)
            )
        )
        // With no animator, each submitted list appears immediately, without change animations.
        viewBinding.recyclerView.itemAnimator = null
        // Reaching the end of the list only sends an intent, so any further loading comes from the
        // store.
        viewBinding.recyclerView.doOnScrollToEnd {
            dispatch(NotificationsStore.Intent.OnScrolledToEnd)
        }

        viewBinding.emptyView.setAction {
            dispatch(NotificationsStore.Intent.OnRetryLoadClicked)
        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            dispatch(NotificationsStore.Intent.OnRefresh)
        }
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.gpb_text_accent)
    }

    override fun render(binding: FragmentNotificationsBinding, model: NotificationsView.Model) {
        // The list is submitted even while the empty state hides it, so the hidden list still
        // matches the model.
        recycler.submitData(model.listItems)

        // This and the empty view's visibility use opposite tests on emptyState, so exactly one of
        // them is shown.
        binding.recyclerView.isVisible = model.emptyState == null
        binding.swipeRefreshLayout.isRefreshing = model.isRefreshLoaderVisible
        binding.loader.isVisible = model.isFullscreenLoaderVisible
        binding.swipeRefreshLayout.isEnabled = model.swipeToRefreshEnable

        binding.emptyView.isVisible = model.emptyState != null
        // With a null emptyState the view keeps its last state but is hidden by the line above.
        model.emptyState?.let { binding.emptyView.setState(it) }
    }
}
