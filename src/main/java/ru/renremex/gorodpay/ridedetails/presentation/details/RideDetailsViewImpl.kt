/*
 * Binds the ride details screen to RideDetailsStore. The init block wires the toolbar, list and
 * buttons once so that they dispatch intents. Each state is then passed to render, which sets the
 * loader, content and empty-state visibility. When ride data is present, render also fills the
 * toolbar title, the header and the detail list. The public methods let code holding this view
 * dispatch the same kinds of intents.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details

import android.view.MenuItem
import android.view.View
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.coreui.utils.contextutils.dp2px
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.coreui.utils.viewutils.dp2px
import ru.renremex.gorodpay.coreui.view.decoration.VerticalSpaceItemDecoration
import ru.renremex.gorodpay.ridedetails.R
import ru.renremex.gorodpay.ridedetails.databinding.FragmentRideDetailsBinding
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore.Intent
import ru.renremex.gorodpay.ridedetails.domain.details.isPayed
import ru.renremex.gorodpay.ridedetails.presentation.details.models.RideDetailHeaderItem
import ru.renremex.gorodpay.ridedetails.presentation.details.models.toBasicRideInfoHeaderModel
import ru.renremex.gorodpay.ridedetails.presentation.details.models.toRideDetailItemsList

/**
 * Width of one toolbar menu item, used as the title's right padding when the help action is
 * hidden.
 */
private const val MENU_ITEM_SIZE_DP = 48
/**
 * Vertical gap between list rows, converted to pixels in init.
 */
private const val DEFAULT_RIDE_ITEM_BOTTOM_PADDING_DP = 24

class RideDetailsViewImpl(
    binding: () -> FragmentRideDetailsBinding
) : BindingBackView<FragmentRideDetailsBinding, RideDetailsStore.State, RideDetailsStore.Intent>(binding),
    RideDetailsView {

    override val onBackPressedEvent: RideDetailsStore.Intent.OnBackPressed = RideDetailsStore.Intent.OnBackPressed

    /**
     * Obtained from the binding provider on first access. Init reads it first, so the provider
     * must already return a binding when this view is constructed.
     */
    private val viewBinding: FragmentRideDetailsBinding by unsafeLazy { binding() }

    /**
     * Built on the first submitData call. Only two row types are registered, so every submitted
     * item must be a detail item or a header item.
     */
    private val rideDetailsRecycler: Recycler by unsafeLazy {
        Recycler(
            viewBinding.rideDetailsRecyclerView,
            RecyclerConfig().apply {
                row(RideDetailItemRowCreator(R.layout.ride_detail_item))
                row(RideDetailHeaderItemRowCreator(R.layout.ride_detail_header_item))
            }.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }

    /**
     * Listeners are attached once here. Every later state change goes through render.
     */
    init {
        // тулбар
        viewBinding.rideDetailsToolbarLayout.apply {
            setNavigationOnClickListener {
                dispatchBackPressed()
            }
            // Action "Помощь"
            setOnMenuItemClickListener {
                // Only the help item dispatches an intent. The listener returns false in every
                // case, so the click is never reported as consumed.
                if (it.itemId == R.id.help_action) dispatch(Intent.HelpButtonClicked)
                false
            }
        }

        // отступы у списка
        viewBinding.rideDetailsRecyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(
                context.dp2px(DEFAULT_RIDE_ITEM_BOTTOM_PADDING_DP),
            )
        )

        // Кнопка оплатить долг
        viewBinding.rideDetailsActionButton.setClickListener { dispatch(Intent.OnPayDebtClick) }
        // The empty-state action retries by requesting the ride info again.
        viewBinding.rideDetailsEmpty.setAction { dispatch(Intent.LoadRideInfo) }

        viewBinding.rideDetailsReceiptButton.setOnClickListener {
            dispatch(Intent.OnReceiptClick)
        }
    }

    /**
     * Loader, content and empty view use INVISIBLE rather than GONE, so they keep their layout
     * space. For example, while loading with no ride info yet, the loader is visible and the
     * content is hidden.
     */
    override fun render(binding: FragmentRideDetailsBinding, model: RideDetailsStore.State) {
        // флаги для отображения данных в лейаутах
        val (isNotLoading, isNoEmptyState, isRideInfoNull) = Triple(
            model.loadingState != LceState.IS_LOADING,
            model.emptyState == null,
            model.rideInfo == null,
        )

        // findItem can return null when the menu has no help item, and the safe call then skips
        // the visibility update.
        findQuestionMenuAction()?.isVisible = model.isHelpMenuActionVisible

        // лоадер
        binding.rideDetailsLoader.visibility = if (isNotLoading) View.INVISIBLE else View.VISIBLE
        // Контент
        binding.content.visibility = if (isRideInfoNull) View.INVISIBLE else View.VISIBLE

        // The title uses the pay date as "d MMMM, HH:mm". If formatting yields null, it falls back
        // to the trip date as "dd MMM yyyy, HH:mm".
        model.rideInfo?.let { rideInfo ->
            val visibleReceiptButton = rideInfo.paymentStatus.isPayed() && rideInfo.hasBill
            binding.rideDetailsReceiptButton.visibility = if (visibleReceiptButton) View.VISIBLE else View.GONE
            binding.rideDetailsReceiptHeader.visibility = if (visibleReceiptButton) View.VISIBLE else View.GONE
            // заголовок тулбара
            binding.rideToolbarTitle.text = rideInfo.payDate.toCustomFormat(
                "d MMMM, HH:mm"
            ) ?: rideInfo.tripDate.toCustomFormat("dd MMM yyyy, HH:mm")

            // изменяем паддинг для заголовка, если не видна кнопка помощи
            if (!model.isHelpMenuActionVisible) {
                // Padding is set in this branch and its right part is cleared again when the
                // help action later becomes visible.
                binding.rideToolbarTitle.setPadding(
                    0,
                    0,
                    binding.content.dp2px(MENU_ITEM_SIZE_DP),
                    0
                )
            } else {
                binding.rideToolbarTitle.setPadding(
                    binding.rideToolbarTitle.paddingLeft,
                    binding.rideToolbarTitle.paddingTop,
                    0,
                    binding.rideToolbarTitle.paddingBottom
                )
            }

            // заголовок с информацией о поездке
            binding.rideDetailsBaseHeaderView.populate(
                rideInfo.toBasicRideInfoHeaderModel(
                    aggregationId = model.aggregationId,
                    dbsProgram = model.dbsProgram
                )
            )
            // подробные данные о поездке
            rideDetailsRecycler.submitData(
                rideInfo.toRideDetailItemsList()
                    .toMutableList<BaseListItem>()
                    .apply {
                        // The section header goes in at index 0 so that it sits above every detail
                        // row produced from rideInfo.
                        add(
                            0,
                            RideDetailHeaderItem(ResourceString.Res(R.string.ride_details_header))
                        )
                    }
            )

            // The pay-debt button container shows only when the payment status is DENIED.
            binding.rideDetailsActionButtonContainer.visibility =
                if (rideInfo.paymentStatus == PaymentStatusFlowType.DENIED) View.VISIBLE else View.GONE
        }
        // пустой экран
        binding.rideDetailsEmpty.visibility = if (isNoEmptyState) View.INVISIBLE else View.VISIBLE
        // The empty view is updated only when a state exists; its visibility has already been set
        // above.
        model.emptyState?.let {
            binding.rideDetailsEmpty.setState(it)
        }
    }

    fun checkSolvency() {
        dispatch(Intent.OnCheckSolvencyClick)
    }

    fun payDebt() {
        dispatch(Intent.OnPayDebtClick)
    }

    fun showSupportDialog() {
        dispatch(Intent.ShowSupportDialog)
    }

    /**
     * Looks the item up in the toolbar's current menu on every call instead of caching it.
     */
    private fun findQuestionMenuAction(): MenuItem? {
        return viewBinding.rideDetailsToolbarLayout.menu.findItem(R.id.help_action)
    }
}
