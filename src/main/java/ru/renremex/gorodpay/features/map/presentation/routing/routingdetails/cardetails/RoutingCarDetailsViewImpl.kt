/*
 * Turns the layout into the screen's view. Header close clicks and back presses both produce the
 * store's OnBackPressed intent, and each render fills the header and content views from the model.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails

import androidx.fragment.app.Fragment
import com.dravotra.mvi.backpress.BindingBackView
import ru.renremex.gorodpay.features.map.databinding.FragmentRoutingCarDetailsBinding
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails.RoutingCarDetailsStore

internal class RoutingCarDetailsViewImpl(
    binding: () -> FragmentRoutingCarDetailsBinding
) : BindingBackView<FragmentRoutingCarDetailsBinding, RoutingCarDetailsView.Model, RoutingCarDetailsStore.Intent>(binding),
    RoutingCarDetailsView {

    override val onBackPressedEvent = RoutingCarDetailsStore.Intent.OnBackPressed

    override fun processBackPressed(fragment: Fragment) {
        super<RoutingCarDetailsView>.processBackPressed(fragment)
    }

    init {
        // binding() is called during construction, so the binding must already be obtainable when
        // this object is created.
        with(binding()) {
            routingCarDetailsRouteHeader.root.setOnCloseClicked {
                dispatch(onBackPressedEvent)
            }
        }
        // This intent is sent last, after the close listener is attached.
        dispatch(RoutingCarDetailsStore.Intent.OnInitFinished)
    }

    override fun render(
        binding: FragmentRoutingCarDetailsBinding,
        model: RoutingCarDetailsView.Model
    ) {
        with(binding) {
            routingCarDetailsRouteHeader.root.populate(model.headerItem)
            routingCarDetailsRouteContent.root.populate(model.routerContentItem)
        }
    }
}
