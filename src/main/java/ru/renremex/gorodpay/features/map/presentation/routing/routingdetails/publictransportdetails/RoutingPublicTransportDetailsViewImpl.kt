/*
 * Shows the details of a public-transport route and sends user actions to
 * RoutingPublicTransportDetailsStore as intents. At construction it hooks the header close button
 * to the same intent used for system back, then dispatches OnInitFinished. Each render takes a
 * Model and fills the header view and the transfers view. It also passes the content list to a
 * recycler that is built on first use, with one row type for each item class.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails

import androidx.fragment.app.Fragment
import com.lansatec.recycler.Recycler
import com.lansatec.recycler.RecyclerConfig
import com.lansatec.recycler.SimpleDiffUtilItemCallback
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.features.map.R
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingPublicTransportDetailsBinding
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails.RoutingPublicTransportDetailsStore
import ru.renremex.gorodpay.features.map.presentation.view.items.ContentLastItem
import ru.renremex.gorodpay.features.map.presentation.view.items.ContentLastItemView
import ru.renremex.gorodpay.features.map.presentation.view.items.ContentOnFootItem
import ru.renremex.gorodpay.features.map.presentation.view.items.ContentOnFootItemView
import ru.renremex.gorodpay.features.map.presentation.view.items.ContentTransportItem
import ru.renremex.gorodpay.features.map.presentation.view.items.ContentTransportItemView

class RoutingPublicTransportDetailsViewImpl(
    binding: () -> FragmentRoutingPublicTransportDetailsBinding,
) : BindingBackView<
        FragmentRoutingPublicTransportDetailsBinding,
        RoutingPublicTransportDetailsView.Model,
        RoutingPublicTransportDetailsStore.Intent,
        >(binding), RoutingPublicTransportDetailsView {

    /**
     * Goes through unsafeLazy, so the recycler gets its RecyclerView from the binding as it stands
     * when the recycler is first used.
     */
    private val viewBinding by unsafeLazy(binding)

    override val onBackPressedEvent = RoutingPublicTransportDetailsStore.Intent.OnBackPressed

    override fun processBackPressed(fragment: Fragment) {
        // The qualified super call picks the processBackPressed implementation from
        // RoutingPublicTransportDetailsView rather than the one from BindingBackView.
        super<RoutingPublicTransportDetailsView>.processBackPressed(fragment)
    }

    /**
     * Built on the first render and reused after that; SimpleDiffUtilItemCallback compares each
     * submitted list with the previous one.
     */
    private val routeContentRecycler by unsafeLazy {
        val config = RecyclerConfig().apply {
            row<ContentOnFootItemView, ContentOnFootItem>(R.layout.content_public_transport_route_on_foot, { item ->
                populate(item)
            })
            row<ContentTransportItemView, ContentTransportItem>(R.layout.content_public_transport_route_transport, { item ->
                onStationClicked()
                populate(item)
            })
            row<ContentLastItemView, ContentLastItem>(R.layout.content_public_transport_route_last, { item ->
                populate(item)
            })
        }
        Recycler(
            viewBinding.routingPublicTransportDetailsRouteContent,
            config.rows,
            SimpleDiffUtilItemCallback(),
            null,
        )
    }

    /**
     * The close handler is attached before OnInitFinished is dispatched, so closing from the
     * header works from the start.
     */
    init {
        binding().routingPublicTransportDetailsRouteHeader.root.apply {
            setOnCloseClicked {
                dispatch(onBackPressedEvent)
            }
        }
        dispatch(RoutingPublicTransportDetailsStore.Intent.OnInitFinished)
    }

    override fun render(
        binding: FragmentRoutingPublicTransportDetailsBinding,
        model: RoutingPublicTransportDetailsView.Model
    ) {
        binding.routingPublicTransportDetailsRouteHeader.root.populate(
            model.headerItem
        )
        binding.routingPublicTransportDetailsRouteTransfers.root.populate(
            model.intervals
        )
        // Header and transfers are filled directly, while route content goes through the
        // recycler's diffing.
        routeContentRecycler.submitData(model.routerContentItem)
    }
}
