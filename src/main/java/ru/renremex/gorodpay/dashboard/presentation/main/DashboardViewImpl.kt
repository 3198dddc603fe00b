/*
 * Private dp spacing and padding values and a notification counter ceiling.
 * Renders the dashboard screen from an MVI model and turns user taps into store intents. render
 * receives the binding and a Model. It calls setContent for the card list, banners and ticket
 * panels, then setScreenState for the loader, content, empty state and pull-to-refresh, and
 * finally fills the region name and the stories strip itself. Two lazily built Recycler instances
 * each map item classes to row layouts and views. Every row's populate rebinds its click handlers,
 * so each tap dispatches an Intent carrying the bound item's id or type. Fixed listeners are
 * attached once in init, and when the model asks, a delayed post scrolls to the last card and
 * reports back.
 */
package ru.renremex.gorodpay.dashboard.presentation.main

import android.view.View
import androidx.core.view.isVisible
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.binding.BindingView
import com.bumptech.glide.Glide
import ru.renremex.gorodpay.cards.domain.CardType
import ru.renremex.gorodpay.cards.presentation.recycler.DashboardCardItem
import ru.renremex.gorodpay.cards.presentation.recycler.DashboardCardType
import ru.renremex.gorodpay.cards.presentation.recycler.DashboardExtendedBankCardItem
import ru.renremex.gorodpay.cards.presentation.recycler.DashboardExtendedTransportCardItem
import ru.renremex.gorodpay.cards.presentation.view.DashboardCardItemView
import ru.renremex.gorodpay.cards.presentation.view.DashboardExtendedBankCard
import ru.renremex.gorodpay.cards.presentation.view.DashboardExtendedTransportCardView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.HorizontalSpacingDecoration
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.databinding.FragmentDashboardBinding
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore.Intent
import ru.renremex.gorodpay.dashboard.presentation.main.DashboardView.Model
import ru.renremex.gorodpay.dashboard.presentation.main.recycler.ContentDiffUtilCallback
import ru.renremex.gorodpay.dashboard.presentation.view.AddCardBannerView
import ru.renremex.gorodpay.dashboard.presentation.view.DashboardChangeCardOrderItemView
import ru.renremex.gorodpay.dashboard.presentation.view.StoryPreviewView
import ru.renremex.gorodpay.dashboard.presentation.view.items.AddCardBannerItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.DashboardChangeCardOrderItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.StoryPreviewItem
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId

private const val CONTENT_SPACING_DP = 16
private const val STORIES_PREVIEW_EDGE_PADDING_DP = 16
private const val STORIES_PREVIEW_INNER_PADDING_DP = 5
private const val MAX_NOTIFICATION_COUNTER = 99

internal class DashboardViewImpl(
    binding: () -> FragmentDashboardBinding
) : BindingView<FragmentDashboardBinding, Model, Intent>(binding), DashboardView {

    /**
     * Resolves the binding factory once and shares that instance with both recyclers and init.
     * Because init reads it during construction, the factory must already return a usable binding
     * when the class is created.
     */
    private val viewBinding by unsafeLazy(binding)

    /**
     * Horizontal stories strip with a single row type. It is built on the first render call, when
     * submitData is first used.
     */
    private val storiesPreviewRecycler by unsafeLazy {
        Recycler(
            viewBinding.dashboardStoriesPreviewRecycler,
            RecyclerConfig().apply {
                row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.story_preview_item) {
                    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                        // Assumes every item submitted here is a StoryPreviewItem. Any other
                        // BaseListItem throws ClassCastException.
                        val storyItem = item as StoryPreviewItem
                        with(view as StoryPreviewView) {
                            // The listener is replaced on every bind, so a recycled view
                            // dispatches the id of the story it currently shows rather than the
                            // one it showed before.
                            setThrottleClickListener {
                                dispatch(Intent.OnStoryClicked(storyItem.id))
                            }
                            populate(storyItem)
                        }
                    }

                    // Story rows need no cleanup or focus handling, and a payload-only update
                    // leaves the row as it is.
                    override fun clearItem(view: View) = Unit

                    override fun focusItem(view: View) = Unit

                    override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
                })
            }.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }

    /**
     * Main card list. Row classes are matched by layout, and ContentDiffUtilCallback decides which
     * items are the same and which changed.
     */
    private val contentItemsRecycler by unsafeLazy {
        Recycler(
            viewBinding.contentRecycler,
            RecyclerConfig().apply {
                row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.dashboard_card_item) {
                    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                        // Compact card row. Where the tap goes depends on the item's cardType,
                        // which dispatchDashboardCardClicked routes.
                        val dashboardCardItem = item as DashboardCardItem
                        with(view as DashboardCardItemView) {
                            setOnCardClicked {
                                dispatchDashboardCardClicked(dashboardCardItem)
                            }
                            populate(dashboardCardItem)
                        }
                    }

                    override fun clearItem(view: View) = Unit

                    override fun focusItem(view: View) = Unit

                    override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
                })
                row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.dashboard_extended_transport_card_item) {
                    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                        val dashboardExtendedTransportCardItem = item as DashboardExtendedTransportCardItem
                        with(view as DashboardExtendedTransportCardView) {
                            setOnCardClick {
                                dispatchTransportCardClicked(dashboardExtendedTransportCardItem.id)
                            }
                            setOnExpandIconClick {
                                // Transport rows pass isTroikaCard = true. Bank rows rely on the
                                // default false, so the expand intent tells the two kinds apart
                                // only by this flag.
                                dispatchOnExpandCardClick(dashboardExtendedTransportCardItem.id, true)
                            }
                            populate(dashboardExtendedTransportCardItem)
                        }
                    }

                    // A payload update redraws only the extended part of the row. The listeners
                    // set by the last full populate stay attached.
                    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
                        (view as DashboardExtendedTransportCardView)
                            .populateExtendedPayload(item as DashboardExtendedTransportCardItem)
                    }

                    override fun clearItem(view: View) = Unit

                    override fun focusItem(view: View) = Unit
                })
                row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.dashboard_extended_bank_card_item) {
                    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                        val dashboardExtendedBankCardItem = item as DashboardExtendedBankCardItem
                        with(view as DashboardExtendedBankCard) {
                            setOnCardClick {
                                dispatchBankCardClicked(dashboardExtendedBankCardItem.id)
                            }
                            setOnExpandIconClick {
                                // No flag is passed here, so isTroikaCard is false for bank cards.
                                dispatchOnExpandCardClick(dashboardExtendedBankCardItem.id)
                            }
                            populate(dashboardExtendedBankCardItem)
                        }
                    }

                    // Same partial redraw as the transport row, applied to the extended bank card
                    // view.
                    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
                        (view as DashboardExtendedBankCard)
                            .populateExtendedBankCardPayload(item as DashboardExtendedBankCardItem)
                    }

                    override fun clearItem(view: View) = Unit

                    override fun focusItem(view: View) = Unit
                })

                row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.add_card_banner_item) {
                    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                        val addCardBannerItem = item as AddCardBannerItem
                        with(view as AddCardBannerView) {
                            // The banner's card type picks the intent. See
                            // dispatchOnAddCardClicked for how a null type and a Transport type
                            // without a subtype are handled.
                            setOnAddButtonClick { dispatchOnAddCardClicked(addCardBannerItem.cardType) }
                            populate(addCardBannerItem)
                        }
                    }

                    override fun clearItem(view: View) = Unit

                    override fun focusItem(view: View) = Unit

                    override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
                })
                row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.dashboard_change_order_button) {
                    override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                        val changeCardOrderItem = item as DashboardChangeCardOrderItem
                        with(view as DashboardChangeCardOrderItemView) {
                            // This button carries no item data, so every bind attaches the same
                            // intent.
                            setOnButtonClicked { dispatch(Intent.OnChangeCardOrderButtonClicked) }
                            populate(changeCardOrderItem)
                        }
                    }

                    override fun clearItem(view: View) = Unit

                    override fun focusItem(view: View) = Unit

                    override fun populatePayload(view: View, item: BaseListItem, payload: Any) = Unit
                })
            }.rows,
            ContentDiffUtilCallback(),
            null
        )
    }

    /**
     * Starts a Glide bitmap load into its cache for each URL without a display target, so the
     * images are likely ready when stories open. An empty list starts nothing.
     */
    internal fun preloadStoriesImages(images: List<String>) {
        images.forEach { url ->
            Glide.with(context)
                .asBitmap()
                .load(url)
                .preload()
        }
    }

    /**
     * Waits SCROLL_DELAY_MILLIS (200 ms) before reading children, which gives the freshly
     * submitted list time to lay out. Only attached children are counted, not every item in the
     * adapter.
     */
    private fun scrollContentToPosition() {
        viewBinding.dashboardContainer.postDelayed(
            {
                // With 4 attached children, lastIndex is 3. With none it is -1, getChildAt returns
                // null, and the container scrolls to y 0.
                val lastIndex = viewBinding.contentRecycler.childCount.minus(1)
                val lastView = viewBinding.contentRecycler.getChildAt(lastIndex)
                // The child's y is measured inside contentRecycler. For example, a last child at
                // 480f scrolls the container to 480 px.
                val y = lastView?.y ?: 0F
                viewBinding.dashboardContainer.scrollTo(0, y.toInt())
                // Sent after the scroll so the store learns the requested scroll has happened.
                dispatch(Intent.OnCardScrolled)
            },
            SCROLL_DELAY_MILLIS
        )
    }

    /**
     * Attaches decorations and every listener that does not depend on list items, exactly once per
     * view instance.
     */
    init {
        with(viewBinding) {
            with(contentRecycler) {
                // Adds 16 dp above and 16 dp below each card row.
                addItemDecoration(
                    VerticalSpaceItemDecoration(
                        height = this@DashboardViewImpl.context.dp2px(CONTENT_SPACING_DP),
                        lastItemHeight = this@DashboardViewImpl.context.dp2px(CONTENT_SPACING_DP)
                    )
                )
            }

            with(swipeRefreshContainer) {
                setColorSchemeResources(R.color.gpb_text_accent)
                // A pull gesture dispatches OnRefresh. The spinner's state is then driven by
                // model.isRefreshing in setScreenState.
                setOnRefreshListener { dispatch(Intent.OnRefresh) }
            }

            with(dashboardStoriesPreviewRecycler) {
                // Turning off the animator makes story updates appear without change animations.
                itemAnimator = null
                addItemDecoration(
                    HorizontalSpacingDecoration(
                        spacing = dp2px(STORIES_PREVIEW_INNER_PADDING_DP),
                        edgeSpacing = dp2px(STORIES_PREVIEW_EDGE_PADDING_DP)
                    )
                )
            }

            // The retry action on the full-screen empty state asks the store to load again.
            dashboardMainEmpty.setAction { dispatch(Intent.OnRetry) }
            cardsHeader.addButton.setThrottleClickListener { dispatch(Intent.OnCardAddIconClicked) }
            dashboardRegion.setThrottleClickListener { dispatch(Intent.OnRegionClicked) }
            layoutNotification.root.setThrottleClickListener { dispatch(Intent.OnNotificationsIconClicked) }
            subscriptionBanner.setThrottleClickListener { dispatch(Intent.OnSubscriptionClicked) }
            trainTicketInfoView.setOnExpandIconClick { dispatch(Intent.OnExpandTrainTicketClicked) }
            trainTicketInfoView.setOnBuyTrainTicketButtonClicked { dispatch(Intent.OnBuyTrainTicketClicked) }
            // The ticket view hands back a pair, which is destructured and wrapped into typed
            // InvoiceId and OrderId before dispatch.
            trainTicketInfoView.setOnTrainTicketClicked { (invoiceId, orderId) ->
                dispatch(
                    Intent.OnTrainTicketClicked(
                        InvoiceId(invoiceId),
                        OrderId(orderId)
                    )
                )
            }
            qrcodeTicketInfoView.setOnExpandIconClick { dispatch(Intent.OnExpandQrCodeTicketClicked) }
            qrcodeTicketInfoView.setOnBuyQrCodeTicketButtonClicked { dispatch(Intent.OnBuyQrCodeTicketClicked) }
            qrcodeTicketInfoView.setOnQrCodeHistoryButtonClicked { dispatch(Intent.OnQrCodeHistoryClicked) }
            qrcodeTicketInfoView.setOnQrCodeTicketClicked {
                // A tap that comes with a null transaction id dispatches nothing.
                if (it != null) {
                    dispatch(Intent.OnQrCodeTicketClicked(QrCodeTransactionId(it)))
                }
            }
            dashboardDrumBanner.setThrottleClickListener { dispatch(Intent.OnDrumBannerClicked) }
        }
    }

    /**
     * A Transport type whose inner type is null dispatches nothing. Bank always dispatches
     * OnBankCardAddClicked, and a missing card type is reported as OnNotAvailableCardClicked.
     */
    private fun dispatchOnAddCardClicked(cardType: CardType?) = when (cardType) {
        is CardType.Transport -> cardType.type?.let { dispatch(Intent.OnTransportCardAddClicked(it)) }
        is CardType.Bank -> dispatch(Intent.OnBankCardAddClicked)
        null -> dispatch(Intent.OnNotAvailableCardClicked)
    }

    /**
     * Shared by compact and extended bank rows so both send the same intent.
     */
    private fun dispatchBankCardClicked(cardId: String) = dispatch(
        Intent.OnBankCardClicked(cardId = cardId)
    )

    private fun dispatchTransportCardClicked(cardId: String) = dispatch(
        Intent.OnTransportCardClicked(cardId = cardId)
    )

    /**
     * Only Bank and Transport card types produce an intent. Taps on any other DashboardCardType
     * are ignored.
     */
    private fun dispatchDashboardCardClicked(item: DashboardCardItem) {
        when (item.cardType) {
            is DashboardCardType.Bank -> {
                dispatchBankCardClicked(cardId = item.id)
            }
            is DashboardCardType.Transport -> {
                dispatchTransportCardClicked(cardId = item.id)
            }
            else -> Unit
        }
    }

    /**
     * Defaults to false, so only the transport row marks its expand click with isTroikaCard.
     */
    private fun dispatchOnExpandCardClick(id: String, isTroikaCard: Boolean = false) = dispatch(
        Intent.OnExpandCardIconClicked(
            cardId = id,
            isTroikaCard = isTroikaCard
        )
    )

    /**
     * Content is set before screen state. If isLoading or emptyState hides the content layout, the
     * card list has still been submitted.
     */
    override fun render(viewBinding: FragmentDashboardBinding, model: Model) {
        setContent(viewBinding, model)
        setScreenState(viewBinding, model)

        with(viewBinding.dashboardRegionName) {
            // A null region name falls back to the dashboard_region_empty string.
            text = model.regionName ?: viewBinding.root.resources.getString(R.string.dashboard_region_empty)
        }

        // Visibility is set in the submit callback, so the strip shows or hides together with its
        // updated items.
        storiesPreviewRecycler.submitData(model.storiesPreviewItems) {
            with(viewBinding.dashboardStoriesPreviewRecycler) {
                isVisible = model.isStoryPreviewRecyclerVisible
            }
            viewBinding.dashboardStoriesPreviewRecycler.refreshDrawableState()
        }

        with(viewBinding.storiesEmptyView) {
            // A null state keeps whatever state the view last had but hides the view.
            model.storiesEmptyState?.let {
                setState(it)
            }
            isVisible = model.storiesEmptyState != null
        }
    }

    /**
     * The loader, content and empty state are derived from two fields. With isLoading true, only
     * the loader shows. With isLoading false and emptyState null, only content shows. With
     * isLoading false and a non-null emptyState, only the empty view shows.
     */
    private fun setScreenState(viewBinding: FragmentDashboardBinding, model: Model) {

        with(viewBinding.dashboardLoader) {
            isVisible = model.isLoading
        }

        with(viewBinding.contentLayout) {
            isVisible = !model.isLoading && model.emptyState == null
        }

        with(viewBinding.swipeRefreshContainer) {
            // isSwipeToRefreshEnable decides whether the pull gesture works at all. isRefreshing
            // only controls whether the spinner shows.
            isEnabled = model.isSwipeToRefreshEnable
            isRefreshing = model.isRefreshing
        }

        with(viewBinding.dashboardMainEmpty) {
            model.emptyState?.let { setState(it) }
            isVisible = model.emptyState != null && !model.isLoading
        }

        with(viewBinding.layoutNotification.notificationCounter) {
            // The counter is hidden at 0 or below. Its text is still updated while hidden.
            isVisible = model.unreadNotificationsCount > 0
            // 5 shows as "5", while 150 shows the dashboard_notification_count_more string. The
            // cut-off is above 99.
            text = if (model.unreadNotificationsCount > MAX_NOTIFICATION_COUNTER) {
                context.getString(R.string.dashboard_notification_count_more)
            } else {
                model.unreadNotificationsCount.toString()
            }
        }
    }

    /**
     * Fills the card list, the banners and the two ticket panels. Each block reads its visibility
     * and its data from separate model fields.
     */
    private fun setContent(viewBinding: FragmentDashboardBinding, model: Model) {
        contentItemsRecycler.submitData(model.contentItems)

        if (model.scrollToEndOfCards) {
            // Runs on every render where the flag is true, and each run posts a new delayed
            // scroll.
            scrollContentToPosition()
        }

        // The card loader and the card list are never visible at the same time.
        viewBinding.cardsLoading.isVisible = model.isCardsLoading

        with(viewBinding.contentRecycler) {
            isVisible = !model.isCardsLoading
        }

        with(viewBinding.summaryView) {
            isVisible = model.isSummaryVisible
            // Visibility comes only from isSummaryVisible. A null summary skips populate but does
            // not hide the view.
            model.summary?.let { populate(it) }
        }

        with(viewBinding.dashboardDrumBanner) {
            // The drum banner is always shown, and drumBannerState alone decides how it looks.
            isVisible = true
            setState(model.drumBannerState)
        }

        with(viewBinding.subscriptionBanner) {
            isVisible = model.isSubscriptionBannerVisible
            model.subscriptionBannerItem?.let { populate(it) }
        }

        // Both ticket panels are rendered on every pass, whether visible or not, and their
        // visibility flags are applied afterwards.
        viewBinding.trainTicketInfoView.render(model.trainTicketInfo, model.trainTicketInfoTitle)
        viewBinding.trainTicketInfoView.isVisible = model.isTrainTicketInfoViewVisible

        viewBinding.qrcodeTicketInfoView.render(
            model.qrCodeTicketInfo,
            model.qrCodeTicketInfoTitle
        )
        viewBinding.qrcodeTicketInfoView.isVisible = model.isQrCodeTicketInfoViewVisible
    }

    companion object {
        /**
         * Delay used by scrollContentToPosition before it measures the last card row.
         */
        private const val SCROLL_DELAY_MILLIS = 200L
    }
}
