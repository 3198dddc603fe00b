/*
 * Renders a route's detail screen from a RouteDetailsView.Model and turns user taps into
 * RouteDetailsStore intents through dispatch. The render override fills in the transport icon,
 * title, two status icons, the action buttons and two lists: the route endpoints and the stops in
 * the current direction. Both lists are built lazily, so their adapters are created on the first
 * render that submits data. The init block reads the binding while the object is being
 * constructed, so the binding lambda must already return a usable binding at that point.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.BaseViewHolderActionListener
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.RowViewHolderCreator
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.contextutils.getDrawableWithColor
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRouteDetailsBinding
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails.RouteDetailsStore
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformFooterItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformFooterView
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformHeaderItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformHeaderView
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformItem
import ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails.view.PlatformView
import ru.renremex.gorodpay.features.map.presentation.view.ActionButtonModel
import ru.renremex.gorodpay.features.map.presentation.view.ActionButtonsModel
import ru.renremex.gorodpay.features.map.presentation.view.setActionButtonState
import ru.renremex.gorodpay.features.map.presentation.view.utils.getColoredMetroLogo
import ru.renremex.gorodpay.features.map.presentation.view.utils.getIcon

class RouteDetailsViewImpl(
    fragment: Fragment,
    binding: () -> FragmentRouteDetailsBinding
) : BindingBackView<FragmentRouteDetailsBinding, RouteDetailsView.Model, RouteDetailsStore.Intent>(
    binding = binding
), RouteDetailsView {

    /**
     * Resolved once from the constructor lambda and cached. The init block reads it first, which
     * pins the binding that every later call uses.
     */
    private val viewBinding by unsafeLazy(binding)

    /**
     * The intent that stands for a back press. The close button does not dispatch it directly and
     * goes through processBackPressed(fragment) instead.
     */
    override val onBackPressedEvent = RouteDetailsStore.Intent.OnBackPressed

    override fun processBackPressed(fragment: Fragment) {
        super<RouteDetailsView>.processBackPressed(fragment)
    }

    /**
     * Endpoint list with a single row type. It is created on its first use in render, so the
     * RecyclerView in the binding must exist by then.
     */
    private val routeEndpointsRecycler by lazy {
        val config = RecyclerConfig()
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_route_details_platform) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                val platformItem = item as PlatformItem
                val platformView = view as PlatformView
                // This runs on every bind, so a reused view gets a new listener that captures the
                // item it currently shows and not an earlier one.
                platformView.setThrottleClickListener {
                    // The station count row opens the station list instead of a single platform
                    if (platformItem.isInfoOfStationCount) {
                        dispatch(RouteDetailsStore.Intent.OnStationsClicked)
                    } else {
                        // A platform without an id shows its data but ignores taps.
                        platformItem.id?.let { dispatch(RouteDetailsStore.Intent.OnPlatformClicked(it)) }
                    }
                }
                platformView.populate(platformItem)
            }

            // The reset, focus and payload hooks do nothing for this row type, and the same holds
            // for every row type below.
            override fun clearItem(view: View) {
            }

            override fun focusItem(view: View) {
            }

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
            }
        })
        // The action listener is null, so row taps reach the store only through the dispatch calls
        // captured in populate.
        Recycler(
            viewBinding.routeDetailsRouteEndpointsRecyclerView,
            config.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }

    /**
     * Direction list with three row types (header, platform and footer), each bound to its own
     * layout and its own item class.
     */
    private val directionRecycler by lazy {
        val config = RecyclerConfig()
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_route_details_platform_header) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                val headerItem = item as PlatformHeaderItem
                val headerView = view as PlatformHeaderView
                // The swap control has its own listener, so a tap on it sends only
                // OnSwapDirectionClicked and not the whole-row platform click.
                headerView.setOnSwapClickListener {
                    dispatch(RouteDetailsStore.Intent.OnSwapDirectionClicked)
                }
                headerView.setThrottleClickListener {
                    // The header id is passed without a null check, unlike PlatformItem ids, which
                    // are skipped when null.
                    dispatch(RouteDetailsStore.Intent.OnPlatformClicked(headerItem.id))
                }
                headerView.populate(headerItem)
            }

            override fun clearItem(view: View) {
            }

            override fun focusItem(view: View) {
            }

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
            }
        })
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_route_details_platform) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                val platformItem = item as PlatformItem
                val platformView = view as PlatformView
                platformView.setThrottleClickListener {
                    // Unlike the endpoint rows, these rows have no station-count branch, and every
                    // tap means a platform click.
                    platformItem.id?.let { dispatch(RouteDetailsStore.Intent.OnPlatformClicked(it)) }
                }
                platformView.populate(platformItem)
            }

            override fun clearItem(view: View) {
            }

            override fun focusItem(view: View) {
            }

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
            }
        })
        config.row(object : RowViewHolderCreator<View, BaseListItem, BaseViewHolderActionListener>(R.layout.item_route_details_platform_footer) {
            override fun populate(view: View, item: BaseListItem, listener: BaseViewHolderActionListener?) {
                val footerItem = item as PlatformFooterItem
                val footerView = view as PlatformFooterView
                // The footer row also opens its platform, using the id the footer item carries.
                footerView.setThrottleClickListener {
                    dispatch(
                        RouteDetailsStore.Intent.OnPlatformClicked(footerItem.id)
                    )
                }
                footerView.populate(footerItem)
            }

            override fun clearItem(view: View) {
            }

            override fun focusItem(view: View) {
            }

            override fun populatePayload(view: View, item: BaseListItem, payload: Any) {
            }
        })
        Recycler(
            viewBinding.routeDetailsDirectionRecyclerView,
            config.rows,
            SimpleDiffUtilItemCallback(),
            null
        )
    }


    init {
        viewBinding.routeDetailsCloseButton.setThrottleClickListener {
            processBackPressed(fragment)
        }
        // Turning off the item animator makes list changes, such as a new order after a direction
        // swap, appear without change animations.
        viewBinding.routeDetailsDirectionRecyclerView.itemAnimator = null
        viewBinding.routeDetailsActionButtons.run {
            // The large favorite button is the only action button wired here. The other buttons
            // only receive state in renderActionButton.
            favoriteBigButton.setClickListener {
                dispatch(RouteDetailsStore.Intent.OnActionButtonClick)
            }
        }
    }

    override fun render(binding: FragmentRouteDetailsBinding, model: RouteDetailsView.Model) {
        binding.run {
            routeDetailsIcon.setImageDrawable(
                if (model.transportType == TransportType.METRO && model.iconColor != null) {
                    context.getColoredMetroLogo(model.iconColor.toInt())
                } else {
                    // The transport type's icon is tinted with the primary elements color, so it
                    // does not depend on any route color.
                    context.getDrawableWithColor(
                        drawableRes = model.transportType.getIcon(),
                        colorRes = R.color.gpb_elements_primary,
                    )
                }
            )
            // The title is resolved against the current resources, so the model can hold a
            // resource-based text rather than a ready string.
            routeDetailsTitle.text = model.title.getString(context.resources)
            routeDetailsIconInvalid.apply {
                isVisible = model.isInvalidIconVisible
            }
            routeDetailsIconConditioner.apply {
                isVisible = model.isConditionerIconVisible
            }


            renderActionButton(model.actionButtonsModel)
            // Each call hands over a new list to be diffed against the current one. The first call
            // also triggers the lazy setup of the recycler.
            routeEndpointsRecycler.submitData(model.routeEndPointsItems)
            directionRecycler.submitData(model.directionItems)
        }
    }

    private fun renderActionButton(actionButtonsModel: ActionButtonsModel) {
        viewBinding.routeDetailsActionButtons.run {
            routeButton.setActionButtonState(actionButtonsModel.routeButton)
            favoriteSmallButton.setActionButtonState(actionButtonsModel.favoriteSmallButton)
            favoriteBigButton.setActionButtonState(actionButtonsModel.favoriteBigButton)
            // The choose-point button is always hidden on this screen, whatever the model
            // contains.
            choosePointBigButton.setActionButtonState(ActionButtonModel.NOT_VISIBLE)
        }
    }
}
