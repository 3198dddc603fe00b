/*
 * Defines private padding values for route items: edge and inner.
 * Shows the details panel for a route between two points and turns user taps into store intents.
 * In init, click listeners on the point fields, the route-type chips, the action buttons and the
 * list rows each dispatch a RoutingMapDetailsStore intent, and OnInitFinished is sent last. render
 * then reads each Model and sets which views are visible, the error text, the chips and the list
 * items. The two error flags decide whether the chips and the list are refreshed or left as they
 * were.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails

import ru.renremex.gorodpay.coreui.utils.intutils.dp2px
import androidx.fragment.app.Fragment
import android.view.View

import androidx.core.view.isVisible

import com.lansatec.recycler.BaseListItem
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.viewutils.setThrottleClickListener
import ru.renremex.gorodpay.coreui.view.decoration.HorizontalSpacingDecoration
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingMapDetailsBinding
import ru.renremex.gorodpay.features.map.domain.dto.RouteType
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteShortDetailsItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteShortDetailsItemView
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteShortPublicTransportDetailsItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RouteShortPublicTransportDetailsItemView
import ru.renremex.gorodpay.features.map.presentation.view.items.TaxiItem
import ru.renremex.gorodpay.features.map.presentation.view.items.TaxiItemView

private const val ROUTE_ITEM_EDGE_PADDING = 0
private const val ROUTE_ITEM_INNER_PADDING = 8

internal class RoutingMapDetailsViewImpl(
  fragment: RoutingMapDetailsFragment,
  binding: () -> FragmentRoutingMapDetailsBinding
) :
  BindingBackView<FragmentRoutingMapDetailsBinding, RoutingMapDetailsView.Model,
    RoutingMapDetailsStore.Intent>(binding), RoutingMapDetailsView {

  /**
   * The same binding supplier goes to the base class. Here it is read once through a lazy
   * delegate, first inside init.
   */
  private val viewBinding by unsafeLazy(binding)

  override val onBackPressedEvent = RoutingMapDetailsStore.Intent.OnBackPressed

  override fun processBackPressed(fragment: Fragment) {
    super<RoutingMapDetailsView>.processBackPressed(fragment)
  }

  /**
   * Built on first access, which is the first submitData call in render. It picks a row view for
   * each of three item types by the item's class.
   */
  private val routesDetailsRecycler by unsafeLazy {
    Recycler.create(
      recyclerView = viewBinding.routingMapDetailsExpandedDetailsLayout.routingMapDetailsRecyclerView,
      diffUtilCallback = SimpleDiffUtilItemCallback()
    ) {
      row<RouteShortDetailsItemView, RouteShortDetailsItem>(
        R.layout.item_route_short_details, { item ->
        setThrottleClickListener {
          // Sends the row's own type and id so the store can tell which route was tapped.
          dispatch(
              RoutingMapDetailsStore.Intent.OnRouteItemClicked(
                  type = item.routeType,
                  id = item.id
              ),
          )
        }
        populate(item)
      })
      row<RouteShortPublicTransportDetailsItemView, RouteShortPublicTransportDetailsItem>(
        R.layout.item_route_short_public_transport_details, { item ->
        setThrottleClickListener {
          dispatch(
              RoutingMapDetailsStore.Intent.OnRouteItemClicked(
                  type = item.routeType,
                  id = item.id
              ),
          )
        }
        populate(item)
      })
      // Only the taxi button is clickable, not the whole row. It always sends RouteType.TAXI with
      // Long.MAX_VALUE as the id, never a value from the item.
      row<TaxiItemView, TaxiItem>(R.layout.item_taxi, { item ->
        setTaxiButtonClickListener {
          dispatch(
              RoutingMapDetailsStore.Intent.OnRouteItemClicked(
                  type = RouteType.TAXI,
                  id = Long.MAX_VALUE
              ),
          )
        }
        populate(item)
      })
    }
  }

  init {
    viewBinding.apply {
      // Close runs processBackPressed with the fragment instead of dispatching an intent directly.
      routingMapDetailsCloseButton.setOnClickListener { processBackPressed(fragment) }
      // From, to and the icon all dispatch the same OnPointClicked intent, so the store cannot
      // tell which of them was tapped.
      routingMapDetailsFrom.setThrottleClickListener {
        dispatch(RoutingMapDetailsStore.Intent.OnPointClicked)
      }
      routingMapDetailsTo.setThrottleClickListener {
        dispatch(RoutingMapDetailsStore.Intent.OnPointClicked)
      }
      routingMapDetailsIcon.setThrottleClickListener {
        dispatch(RoutingMapDetailsStore.Intent.OnPointClicked)
      }
      routingMapDetailsExpandedDetailsLayout.apply {
        // Each chip is tied to one fixed RouteType through setChangeRouteTypeListener.
        routingMapDetailsPublicTransportChip.setChangeRouteTypeListener(
          RouteType.PUBLIC_TRANSPORT
        )
        routingMapDetailsPedestrianChip.setChangeRouteTypeListener(RouteType.PEDESTRIAN)
        routingMapDetailsCarChip.setChangeRouteTypeListener(RouteType.CAR)
        routingMapDetailsTaxiChip.setChangeRouteTypeListener(RouteType.TAXI)
        // Sets 8 dp between items and no spacing at the outer edges.
        routingMapDetailsRecyclerView.addItemDecoration(
          HorizontalSpacingDecoration(
            spacing = 8.dp2px(),
            edgeSpacing = 0
          )
        )
        routingMapDetailsButton.setClickListener {
          dispatch(RoutingMapDetailsStore.Intent.OnDetailsButtonClicked)
        }
        // The error button sends the same intent as a back press.
        routingMapDetailsErrorButton.setClickListener {
          dispatch(RoutingMapDetailsStore.Intent.OnBackPressed)
        }
      }
    }
    // Sent only after every listener is in place.
    dispatch(RoutingMapDetailsStore.Intent.OnInitFinished)
  }

  override fun render(binding: FragmentRoutingMapDetailsBinding, model: RoutingMapDetailsView.Model) {
    binding.apply {
      populatePoints(model)
      // Example: with isCommonError true, the type row and the content are hidden. With only
      // isSelectedRouteTypeError true, the type row stays visible and only the content is hidden.
      model.isCommonError.let {
        routingMapDetailsExpandedDetailsLayout.routingMapDetailsType.isVisible = it.not()
        routingMapDetailsExpandedDetailsLayout.routingMapDetailsContentLayout.isVisible = it.not()
            && model.isSelectedRouteTypeError.not()
      }
      routingMapDetailsExpandedDetailsLayout.routingMapDetailsButton.isVisible =
        model.isTaxiRoute.not()
      // The error layout shows when either error flag is set.
      model.isCommonError.or(model.isSelectedRouteTypeError).let {
        routingMapDetailsExpandedDetailsLayout.routingMapDetailsErrorLayout.isVisible = it
      }
      routingMapDetailsExpandedDetailsLayout.routingMapDetailsErrorText.text =
          model.errorText?.getString(context)
      // On a taxi error the text still shows, but the button is hidden.
      routingMapDetailsExpandedDetailsLayout.routingMapDetailsErrorButton.isVisible =
          model.isTaxiError.not()
      // During a common error the chips are not updated and keep their last rendered state.
      if (model.isCommonError.not()) {
        populateChips(model)
      }
      // While any error is set, the list keeps its previous items, hidden under the content
      // layout.
      if (model.isCommonError.not() && model.isSelectedRouteTypeError.not()) {
        routesDetailsRecycler.submitData(data = model.routeItems)
      }
    }
  }

  private fun FragmentRoutingMapDetailsBinding.populatePoints(model: RoutingMapDetailsView.Model) {
    // Caption and name are joined by one space, for example "From" and "Home" give "From Home".
    routingMapDetailsFrom.text =
      model.fromPointCaption.getString(context) + ' ' + model.fromPointName.getString(context)
    routingMapDetailsTo.text =
      model.toPointCaption.getString(context) + ' ' + model.toPointName.getString(context)
  }

  private fun FragmentRoutingMapDetailsBinding.populateChips(model: RoutingMapDetailsView.Model) {
    routingMapDetailsExpandedDetailsLayout.routingMapDetailsPublicTransportChip.populate(model.publicTransportChipItem)
    routingMapDetailsExpandedDetailsLayout.routingMapDetailsPedestrianChip.populate(model.pedestrianChipItem)
    routingMapDetailsExpandedDetailsLayout.routingMapDetailsCarChip.populate(model.carChipItem)
    routingMapDetailsExpandedDetailsLayout.routingMapDetailsTaxiChip.populate(model.taxiChipItem)
  }

  /**
   * Uses a throttled listener, unlike the plain setOnClickListener on the close button.
   */
  private fun View.setChangeRouteTypeListener(type: RouteType) {
    setThrottleClickListener {
      dispatch(RoutingMapDetailsStore.Intent.OnRouteTypeSelected(type))
    }
  }

}
