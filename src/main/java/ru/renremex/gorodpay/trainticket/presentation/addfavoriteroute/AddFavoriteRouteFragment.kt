/*
 * Hosts the add-favourite-route screen. It inflates its layout, builds the view from view binding,
 * and gets the binder as a ViewModel scoped to this fragment. The binder's dependencies come from
 * a feature component built from the injected builder.
 */
package ru.renremex.gorodpay.trainticket.presentation.addfavoriteroute

import androidx.lifecycle.ViewModelLazy
import com.dravotra.mvi.backpress.BaseBackFragment
import com.dravotra.mvi.ViewModelFactory
import com.dravotra.mvi.binding.viewBinding
import com.dravotra.mvi.viewFrom
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.renremex.gorodpay.coreui.utils.fragmentutils.args
import ru.renremex.gorodpay.coreui.utils.fragmentutils.getArgs
import ru.renremex.gorodpay.navigation.router
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.databinding.FragmentAddFavoriteRouteBinding
import ru.renremex.gorodpay.trainticket.domain.addfavoriteroute.AddFavoriteRouteScreenModel

@AndroidEntryPoint(BaseBackFragment::class)
internal class AddFavoriteRouteFragment :
    Hilt_AddFavoriteRouteFragment<AddFavoriteRouteView>(R.layout.fragment_add_favorite_route) {

    @Inject
    internal lateinit var componentBuilder: AddFavoriteRouteComponentBuilder

    private val binding by viewBinding(FragmentAddFavoriteRouteBinding::bind)

    override val viewImpl: AddFavoriteRouteViewImpl by viewFrom {
        // Passes a reference to the binding property rather than its value, so the view reads the
        // binding each time it uses it.
        AddFavoriteRouteViewImpl(::binding)
    }
    override val binder: AddFavoriteRouteBinder by ViewModelLazy(
        AddFavoriteRouteBinder::class,
        { viewModelStore },
        {
            // Only a new binder needs this factory. The cast fails with ClassCastException if args
            // is not an AddFavoriteRouteScreenModel.
            val featureComponent = componentBuilder
                .router(router())
                .model(args as AddFavoriteRouteScreenModel)
                .build()
            // The binder provider is taken from the new component through the entry point, so the
            // binder gets the router and model bound just above.
            val entryPoint = EntryPoints.get(featureComponent, FeatureEntryPoint::class.java)
            val binderProvider = entryPoint.binder
            ViewModelFactory(binderProvider)
        }
    )
}
