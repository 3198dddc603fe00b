/*
 * Drives the train ticket details screen: a horizontal pager of ticket cards, a fullscreen loader,
 * pull-to-refresh, an error view and a receipt button. User actions become TicketDetailsStore
 * intents through dispatch. The init block wires the toolbar, refresh, retry and receipt listeners
 * once. After that, each render call submits the ticket list to the lazily built pager and sets
 * every widget's visibility from the model. The first render after loading can also schedule a
 * delayed jump to the second page.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Pager
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentTrainTicketDetailsBinding
import ru.renremex.gorodpay.trainticket.domain.dto.TicketReceiptParams
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsScreenModel
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore
import ru.renremex.gorodpay.trainticket.presentation.animation.ScaleInTransformationAnimation
import ru.renremex.gorodpay.trainticket.presentation.ticketdetails.items.TicketDetailsItem
import ru.renremex.gorodpay.trainticket.presentation.ticketdetails.items.TicketDetailsItemView

internal class TicketDetailsViewImpl(
    val fragment: Fragment,
    val initialModel: TicketDetailsScreenModel,
    binding: () -> FragmentTrainTicketDetailsBinding
) : BindingBackView<FragmentTrainTicketDetailsBinding, TicketDetailsView.Model, TicketDetailsStore.Intent>(
    binding
), TicketDetailsView {

    override val onBackPressedEvent: TicketDetailsStore.Intent.OnBackPressed =
        TicketDetailsStore.Intent.OnBackPressed

    /**
     * The binding lambda runs once, on first access. The init block reads it at once, so the
     * binding must already exist when this object is built.
     */
    private val viewBinding by unsafeLazy(binding)
    /**
     * Stays true until the delayed jump to the second page is scheduled, so renders that arrive later
     * do not schedule the jump again.
     */
    private var isFirstPageOpen = true
    /**
     * Uses the Main dispatcher because the launched work calls setCurrentItem on the ViewPager.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Built on first use, which is the first render, after init has already configured the same
     * ViewPager.
     */
    private val pager: Pager by unsafeLazy {
        Pager(
            viewPager = viewBinding.ticketsViewPager,
            rows = RecyclerConfig().apply {
                row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_ticket_details) {
                    override fun populate(
                        view: View,
                        item: BaseListItem,
                        listener: BaseViewHolderActionListener?
                    ) {
                        // Both casts assume the only row type is TicketDetailsItem and that
                        // item_ticket_details inflates to a TicketDetailsItemView. Any other item
                        // or view type would throw ClassCastException here.
                        val ticketItem = item as TicketDetailsItem
                        (view as TicketDetailsItemView).apply {
                            // Listeners are set again on every bind, so a recycled card always
                            // dispatches the orderId of the item it now shows.
                            setOnExpandClick {
                                dispatch(
                                    TicketDetailsStore.Intent.UpdateIsExpandTicket(
                                        ticketItem.ticketDetails.orderId
                                    )
                                )
                            }
                            setOnWatchRouteClick {
                                dispatch(
                                    TicketDetailsStore.Intent.OnWatchRouteClicked(
                                        ticketItem.ticketDetails.orderId
                                    )
                                )
                            }
                            // Unlike expand and route, this intent carries no orderId, so the
                            // store cannot tell which card it came from.
                            setValidationBarCodeClick {
                                dispatch(
                                    TicketDetailsStore.Intent.OnValidationBarCodeClicked
                                )
                            }

                            populate(
                                ticketItem,
                                fragment.requireActivity()
                            )
                        }
                    }

                    // Clearing, focusing and payload updates are not used for these cards; only
                    // full populate binds data.
                    override fun clearItem(view: View) {
                    }

                    override fun focusItem(view: View) {
                    }

                    override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
                    }
                })
            }.rows,
            diffUtilCallback = SimpleDiffUtilItemCallback(),
            adapterDataObserver = null
        )
    }

    init {
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                scope.cancel()
            }
        })
        viewBinding.apply {
            ticketsViewPager.setPageTransformer(ScaleInTransformationAnimation())
            // Keeps up to two pages on each side of the current one laid out, so the scale
            // transformer has neighbouring cards to draw.
            ticketsViewPager.offscreenPageLimit = 2

            ticketDetailsToolbar.apply {
                setNavigationOnClickListener {
                    dispatchBackPressed()
                }
                // Returns false for every item, so the click is never reported as consumed. Only
                // help_action sends an intent.
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.help_action) {
                        dispatch(
                            TicketDetailsStore.Intent.OnTicketDetailsInfoClicked
                        )
                    }
                    false
                }
            }
            swipeRefreshContainer.apply {
                setOnRefreshListener {
                    dispatch(TicketDetailsStore.Intent.OnRefresh)
                }
                setColorSchemeResources(R.color.gpb_text_accent)
            }

            ticketErrorEmptyView.setAction {
                dispatch(TicketDetailsStore.Intent.OnRetry)
            }

            receiveButton.setButtonClickListener {
                dispatch(TicketDetailsStore.Intent.ReceiveCheck)
            }
        }
    }

    override fun render(
        binding: FragmentTrainTicketDetailsBinding,
        model: TicketDetailsView.Model
    ) {
        // The full list is submitted on every render, and SimpleDiffUtilItemCallback decides which
        // cards actually change.
        pager.submitData(model.ticketsDetails)

        // On first load, switch to the second page after a short delay if the last ticket is active
        if (!model.isFullscreenLoaderVisible && isFirstPageOpen && initialModel.params.pagerInitialPosition == TicketReceiptParams.Position.Second) {
            model.ticketsDetails.lastOrNull()?.let { item ->
                item.ticketDetails?.let {
                    if (it.isActive) {
                        isFirstPageOpen = false
                        scope.launch {
                            delay(300)
                            binding.ticketsViewPager.setCurrentItem(1)
                        }
                    }
                }
            }
        }

        binding.loader.apply {
            isVisible = model.isFullscreenLoaderVisible
        }

        binding.ticketInfoContainer.apply {
            // Reads the loader visibility set just above, so the container is shown exactly when
            // isFullscreenLoaderVisible is false.
            isVisible = !binding.loader.isVisible
        }

        binding.swipeRefreshContainer.apply {
            isRefreshing = model.isRefreshing
            isEnabled = model.swipeToRefreshEnable
            // Invisible rather than gone while the loader or the error state shows, so the
            // container keeps its layout space.
            isInvisible = !(model.isFullscreenLoaderVisible.not() && model.isErrorStateVisible.not())
        }

        binding.ticketErrorEmptyView.apply {
            isVisible = model.isErrorStateVisible
            // A null errorState leaves whatever state the view already had.
            model.errorState?.let {
                setState(it)
            }
        }

        binding.receiveButton.apply {
            // Uses the same condition as the refresh container, so the button appears only when
            // neither the loader nor the error state is visible.
            isVisible = !model.isFullscreenLoaderVisible && !model.isErrorStateVisible
            setModel(model.receiptButton)
        }
    }
}
