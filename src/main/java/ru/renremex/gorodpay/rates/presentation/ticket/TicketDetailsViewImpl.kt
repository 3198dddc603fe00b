/*
 * Renders the ticket-details screen from a TicketDetailsView.Model and turns user actions into
 * TicketDetailsStore intents. Each render pushes the model's items into a list built from two row
 * creators, swaps between the loader and the list, and fills the name, background and payment
 * layout. Toolbar, payment buttons and list rows all report through dispatch. The row creators
 * hold a reference to this view so their rows can dispatch too.
 */
package ru.renremex.gorodpay.rates.presentation.ticket

import androidx.core.view.isVisible
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.coreui.utils.viewutils.showTopSnackBar
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.databinding.FragmentTicketDetailsBinding
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsStore
import ru.renremex.gorodpay.rates.presentation.ticket.view.TicketDetailsDiffUtilItemCallback

/**
 * Gap between list rows in dp. It is converted to pixels once, in init, for the item decoration.
 */
private const val TICKET_ITEM_BOTTOM_PADDING_DP = 12

class TicketDetailsViewImpl(
    binding: () -> FragmentTicketDetailsBinding
) : TicketDetailsView, BindingBackView<FragmentTicketDetailsBinding, TicketDetailsView.Model, TicketDetailsStore.Intent>(
    binding = binding
) {

    override val onBackPressedEvent: TicketDetailsStore.Intent.OnBackPressed
        get() = TicketDetailsStore.Intent.OnBackPressed

    /**
     * The binding provider is called on first access. The init block touches viewBinding, so the
     * binding is resolved while the view is being constructed.
     */
    private val viewBinding by unsafeLazy(binding)

    /**
     * Created on the first render, not in init. Each creator gets this view so its rows can send
     * intents through dispatch.
     */
    private val recycler: Recycler by unsafeLazy {
        val config = RecyclerConfig().apply {
            row(
                InfoItemRowCreator(
                    layoutId = R.layout.ticket_details_info_item_view, viewImpl = this@TicketDetailsViewImpl
                )
            )
            row(
                RateActivationDateRowCreator(
                    layoutId = R.layout.rate_activation_date_view, viewImpl = this@TicketDetailsViewImpl
                )
            )
        }
        Recycler(
            viewBinding.ratesTicketDetailsRecycler,
            config.rows,
            TicketDetailsDiffUtilItemCallback(),
            null
        )
    }

    /**
     * The binding parameter is not used; everything goes through viewBinding. The loader and the
     * list are never visible together: isLoading true shows the loader and hides the list, and
     * false does the opposite.
     */
    override fun render(binding: FragmentTicketDetailsBinding, model: TicketDetailsView.Model) {
        recycler.submitData(model.items)
        viewBinding.apply {
            // model.rootBackground is a color resource id, resolved through the root's context on
            // every render.
            root.setBackgroundColor(context.getColor(model.rootBackground))
            ratesTicketDetailsName.setText(model.ticketName)
            ratesTicketDetailsRecycler.isVisible = model.isLoading.not()
            ratesTicketDetailsLoader.isVisible = model.isLoading

            ratesTicketDetailsPaymentLayout.populate(model.paymentTypeLayoutItem)
        }
    }

    init {
        viewBinding.apply {
            ratesTicketDetailsToolbar.apply {
                // The settings action is hidden, so only the info action can reach the click
                // listener below.
                menu.findItem(R.id.view_action_settings).isVisible = false
                setNavigationOnClickListener {
                    dispatch(onBackPressedEvent)
                }
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.view_action_info -> {
                            dispatch(TicketDetailsStore.Intent.OnToolbarInfoIconClicked)
                        }
                    }
                    // The listener returns false for every item, including the info action after
                    // it has dispatched.
                    return@setOnMenuItemClickListener false
                }
            }
            // The decoration is added here, once, because decorations accumulate and adding one
            // per render would stack the spacing.
            ratesTicketDetailsRecycler.addItemDecoration(
                VerticalSpaceItemDecoration(
                    height = ratesTicketDetailsRecycler.dp2px(TICKET_ITEM_BOTTOM_PADDING_DP)
                )
            )
            ratesTicketDetailsPaymentLayout.apply {
                // Both payment-layout buttons map one-to-one to store intents, with no state
                // checked here.
                sePaymentChooseTypeButtonClickListener {
                    dispatch(TicketDetailsStore.Intent.OnPaymentTypeChooseButtonClicked)
                }
                setPaymentButtonClickListener {
                    dispatch(TicketDetailsStore.Intent.OnActionButtonClicked)
                }
            }
        }
    }

    /**
     * The snackbar is anchored to the screen's root view.
     */
    override fun showTopSnackBar(title: Int, icon: Int) {
        viewBinding.root.showTopSnackBar(title, icon)
    }
}
