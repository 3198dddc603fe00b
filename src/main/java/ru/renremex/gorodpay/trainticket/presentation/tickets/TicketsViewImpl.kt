/*
 * Drives the train tickets screen: a two-page ViewPager2 for active and used tickets, two tab
 * buttons, a swipe-to-refresh container and a loader. Row callbacks, tab clicks, page changes,
 * refresh and back navigation are all turned into store Intents through dispatch. render applies
 * each incoming Model to the widgets and feeds its ticket list to the pager. The current page is
 * kept in sync three ways: tab clicks set currentItem, page callbacks restyle the tabs and report
 * the page, and render moves the pager when the model disagrees.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.lansatec.recycler.Pager
import com.lansatec.recycler.RecyclerConfig
import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentTicketsBinding
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore.Intent
import ru.renremex.gorodpay.trainticket.presentation.tickets.items.TicketsListItemDiffUtilCallback
import ru.renremex.gorodpay.trainticket.presentation.tickets.items.TicketsListRowViewHolderCreator

internal class TicketsViewImpl(
    binding: () -> FragmentTicketsBinding,
) : BindingBackView<FragmentTicketsBinding, TicketsView.Model, Intent>(binding),
    TicketsView {

    override val onBackPressedEvent: Intent.OnBackPressed = Intent.OnBackPressed

    /**
     * Built lazily from the same factory given to the base class; the init block forces it as soon
     * as the view is constructed.
     */
    val viewBinding: FragmentTicketsBinding by unsafeLazy(binding)

    /**
     * Nothing in this class touches the pager until render, so its adapter is built when the first
     * model arrives.
     */
    private val ticketTypesPager by unsafeLazy {
        Pager(
            viewBinding.ticketPagerView,
            RecyclerConfig().apply {
                row(
                    TicketsListRowViewHolderCreator(
                        onTicketClicked = { ticketParams ->
                            dispatch(Intent.OnTicketClicked(ticketParams))
                        },
                        onBuyTicketClicked = {
                            dispatch(Intent.OnBuyTicketClicked)
                        },
                        onScrollToEnd = {
                            val ticketType = if (viewBinding.ticketPagerView.currentItem == 0) {
                                // The page index is read when the callback fires, so load-more
                                // targets the page on screen: index 0 means Active and any other
                                // index means Used.
                                TicketType.Active
                            } else TicketType.Used

                            dispatch(Intent.OnScrolledToEnd(ticketType))
                        },
                        onRetry = {
                            val ticketType = if (viewBinding.ticketPagerView.currentItem == 0) {
                                // Uses the same page-to-type mapping as load-more, so a retry
                                // reloads the list the user is looking at.
                                TicketType.Active
                            } else TicketType.Used

                            dispatch(Intent.OnRetry(ticketType))
                        }
                    )
                )
            }.rows,
            TicketsListItemDiffUtilCallback(),
            null
        )
    }

    /**
     * Listeners and page callbacks are wired here, before any render can move the pager.
     */
    init {
        initPager(binding = viewBinding)
        initToggleGroup(binding = viewBinding)

        with(viewBinding) {
            toolbarLayout.setNavigationOnClickListener { dispatchBackPressed() }

            ticketsSwipeRefreshContainer.apply {
                setColorSchemeResources(R.color.gpb_text_accent)
                setOnRefreshListener { dispatch(Intent.OnRefresh) }
            }
        }
    }

    override fun render(
        binding: FragmentTicketsBinding,
        model: TicketsView.Model,
    ) {
        // isInvisible hides the container but keeps its space in the layout.
        binding.ticketsSwipeRefreshContainer.isInvisible = model.isRefreshLayoutNotVisible
        binding.ticketsSwipeRefreshContainer.isRefreshing = model.isRefreshing
        binding.ticketsSwipeRefreshContainer.isEnabled = model.isRefreshAllowed

        with(binding.ticketsLoader) {
            isVisible = model.isLoading
        }

        // The diff callback lets the pager update only the rows that changed.
        ticketTypesPager.submitData(model.tickets)

        // The pager is moved only on a mismatch. For example, a model with viewPagerItem 1 while
        // page 0 is shown switches to page 1 and styles the tabs as used; a matching model leaves
        // the pager untouched.
        if (binding.ticketPagerView.currentItem != model.viewPagerItem) {
            binding.ticketPagerView.currentItem = model.viewPagerItem
            if (model.viewPagerItem == 1) usedTicketSelected(binding) else activeTicketSelected(binding)
        }
    }

    private fun initPager(binding: FragmentTicketsBinding) {
        with(binding) {
            ticketPagerView.isUserInputEnabled = true
            ticketPagerView.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        // Tab styling follows the scroll. It becomes active only when resting
                        // exactly on page 0 and becomes used once position reaches 1. While
                        // dragging away from page 0 with a non-zero offset neither branch runs, so
                        // the previous style stays.
                        if (position == 0 && positionOffset == 0f)
                            activeTicketSelected(binding)
                        else if (position == 1)
                            usedTicketSelected(binding)
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Fires for every selected page, whether it was reached by swiping, a tab
                        // click or render.
                        dispatch(Intent.OnPageSelected(position))
                    }
                }
            )
        }
    }

    private fun initToggleGroup(binding: FragmentTicketsBinding) {
        with(binding) {
            activeTicketsBtn.setThrottleClickListener {
                activeTicketSelected(binding)
                ticketPagerView.currentItem = 0
            }

            usedTicketsBtn.setThrottleClickListener {
                // Only the used tab sends its own intent. The active tab relies on onPageSelected
                // to report the change.
                dispatch(Intent.OnUsedTicketsClicked)
                usedTicketSelected(binding)
                ticketPagerView.currentItem = 1
            }
        }
    }

    /**
     * Primary text and an accent underline mark the active tab; the used tab gets secondary text
     * and an underline in the background colour.
     */
    private fun activeTicketSelected(binding: FragmentTicketsBinding) {
        binding.activeTicketsBtn.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
        binding.activeTicketsBtnLine.setBackgroundResource(R.color.gpb_text_accent)

        binding.usedTicketsBtn.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_secondary))
        binding.usedTicketsBtnLine.setBackgroundResource(R.color.gpb_background_primary)
    }

    /**
     * Mirrors activeTicketSelected with the roles of the two tabs swapped.
     */
    private fun usedTicketSelected(binding: FragmentTicketsBinding) {
        binding.activeTicketsBtn.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_secondary))
        binding.activeTicketsBtnLine.setBackgroundResource(R.color.gpb_background_primary)

        binding.usedTicketsBtn.setTextColor(ContextCompat.getColor(context, R.color.gpb_text_primary))
        binding.usedTicketsBtnLine.setBackgroundResource(R.color.gpb_text_accent)
    }
}
