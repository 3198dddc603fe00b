/*
 * Connects the pedestrian route details screen to its store: the header's close button dispatches
 * the back intent, an init intent is dispatched once at construction, and each rendered model
 * fills the route header and the route content from its two items.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails

import androidx.fragment.app.Fragment
import com.dravotra.mvi.backpress.BindingBackView

import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingPedestrianDetailsBinding
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails.RoutingPedestrianDetailsStore.Intent

internal class RoutingPedestrianDetailsViewImpl(
    binding: () -> FragmentRoutingPedestrianDetailsBinding
) : BindingBackView<
    FragmentRoutingPedestrianDetailsBinding,
    RoutingPedestrianDetailsView.Model,
    Intent
    >(binding = binding),
    RoutingPedestrianDetailsView {

    // The close button dispatches this same value, so closing the header and this back event reach
    // the store as one intent.
    override val onBackPressedEvent: Intent.OnBackPressed = Intent.OnBackPressed

    override fun processBackPressed(fragment: Fragment) {
        super<RoutingPedestrianDetailsView>.processBackPressed(fragment)
    }

    init {
        binding().routingPedestrianDetailsRouteHeader.root.setOnCloseClicked {
            dispatch(onBackPressedEvent)
        }
        // Sent once per construction, after the close listener is attached.
        dispatch(Intent.OnInitFinished)
    }

    override fun render(
        binding: FragmentRoutingPedestrianDetailsBinding,
        model: RoutingPedestrianDetailsView.Model
    ) {
        binding.routingPedestrianDetailsRouteHeader
            .root.populate(model.headerItem)

        binding.routingPedestrianDetailsRouteContent.root
            .populate(model.routerContentItem)
    }
}
